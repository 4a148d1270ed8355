// Stands in for androidx.compose.ui.text.TextStyle: colour, size and weight of text (unspecified parts fall back).
package androidx.compose.ui.text;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public class TextStyle {
    public static final TextStyle Default = new TextStyle(ColorKt.Unspecified, TextUnitKt.Unspecified, null);

    public final long color;
    public final long fontSize;
    public final FontWeight fontWeight;

    public TextStyle(long color, long fontSize, FontWeight fontWeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
