// Stands in for androidx.compose.ui.text.font.FontFamily.Companion (its default family).
package fonts;

public final class FontDefaults {
    public static final typeface.FontDefaultValues defaultFonts = new typeface.FontDefaultValues("sans-serif");
}
