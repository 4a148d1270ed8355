// Stands in for Compose UI's Modifier under another name.
package lib.ui;

public interface UiModifier extends androidx.compose.ui.Modifier {}
