// Stands in for the default androidx.compose.ui.text.TextStyle (LocalTextStyle's default).
package tokens;

public final class TextStyles {
    public static final androidx.compose.ui.text.TextStyle defaults = androidx.compose.ui.text.TextStyle.Default;
}
