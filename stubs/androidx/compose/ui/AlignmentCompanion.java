// Stands in for androidx.compose.ui.Alignment.Companion under a flat name.
package androidx.compose.ui;

public final class AlignmentCompanion {
    public static final h0.e_2 Start = BiasAlignment.Start;
}
