// Stands in for androidx.compose.ui.Alignment.Companion under its short name.
package h0;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

public final class b_2 {
    public static final Alignment d = BiasAlignment.TopStart;
    public static final Alignment g = BiasAlignment.CenterStart;
    public static final f_2 m = BiasAlignment.Top;
    public static final f_2 n = BiasAlignment.CenterVertically;
    public static final e_2 o = BiasAlignment.Start;
}
