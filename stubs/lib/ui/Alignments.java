// Stands in for androidx.compose.ui.Alignment.Companion under another name.
package lib.ui;

import androidx.compose.ui.BiasAlignment;

public final class Alignments {
    public static final h0.e_2 start = BiasAlignment.Start;
    public static final h0.f_2 centerVertically = BiasAlignment.CenterVertically;
}
