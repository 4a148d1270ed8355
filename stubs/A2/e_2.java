// Stands in for material3 theme colour reads under a short name: b, g = the current scheme's onSurfaceVariant
// (secondary text), i = black (the content colour a screen provides).
package A2;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;

public final class e_2 {
    public static final long i = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);

    public static long b(Composer composer) {
        return ColorSchemeKt.current(composer).roles[18];
    }

    public static long g(Composer composer) {
        return ColorSchemeKt.current(composer).roles[18];
    }
}
