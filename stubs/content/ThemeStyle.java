// Stands in for androidx.compose.ui.text.TextStyle under another name.
package content;

public class ThemeStyle extends androidx.compose.ui.text.TextStyle {
    public ThemeStyle(long color, long fontSize, androidx.compose.ui.text.font.FontWeight fontWeight) {
        super(color, fontSize, fontWeight);
    }
}
