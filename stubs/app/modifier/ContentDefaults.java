// Stands in for androidx.compose.ui.Alignment.Companion (Start) under another name.
package app.modifier;

public final class ContentDefaults {
    public static final h0.e_2 START = androidx.compose.ui.BiasAlignment.Start;
}
