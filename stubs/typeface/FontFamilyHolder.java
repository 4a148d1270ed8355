// Stands in for androidx.compose.ui.text.font.FontFamily.Default under another name.
package typeface;

public final class FontFamilyHolder {
    public static final androidx.compose.ui.text.font.FontFamily defaultFamily = androidx.compose.ui.text.font.FontFamily.Default;
}
