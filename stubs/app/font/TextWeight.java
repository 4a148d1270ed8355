// Stands in for androidx.compose.ui.text.font.FontWeight under another name (STRONG = Bold).
package app.font;

public final class TextWeight extends androidx.compose.ui.text.font.FontWeight {
    public static final TextWeight STRONG = new TextWeight(700);

    public TextWeight(int weight) {
        super(weight);
    }
}
