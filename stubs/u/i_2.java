// Stands in for androidx.compose.foundation.layout.Arrangement under its short name (a = Start, c = Top, g = spacedBy).
package u;

import androidx.compose.foundation.layout.Arrangement;

public final class i_2 {
    public static final b_2 a = Arrangement.Start;
    public static final d_2 c = Arrangement.Top;

    public static g_2 g(float space) {
        return Arrangement.spacedBy(space);
    }
}
