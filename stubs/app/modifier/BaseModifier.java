// Stands in for Compose UI's Modifier.Companion (the empty modifier) under another name.
package app.modifier;

public interface BaseModifier extends ContentModifier {
    BaseModifier INSTANCE = androidx.compose.ui.Modifier.Companion;
}
