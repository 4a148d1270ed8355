// Stands in for Compose UI's Modifier.Companion (the empty modifier) under another name.
package modifier;

public interface StateKeyHolder extends ContentModifier {
    StateKeyHolder EMPTY = androidx.compose.ui.Modifier.Companion;
}
