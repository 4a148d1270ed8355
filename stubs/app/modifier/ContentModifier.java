// Stands in for Compose UI's Modifier under another name.
package app.modifier;

public interface ContentModifier extends androidx.compose.ui.Modifier {}
