// Stands in for androidx.compose.ui.Modifier under another name (the type of ColorPalette.DEFAULT).
package app.layout;

public interface TextFormat extends androidx.compose.ui.Modifier {
}
