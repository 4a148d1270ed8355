// Stands in for androidx.compose.ui.text.font.FontFamily under another name.
package typeface;

public final class FontDefaultValues extends androidx.compose.ui.text.font.FontFamily {
    public FontDefaultValues(String name) {
        super(name);
    }
}
