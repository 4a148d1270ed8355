// Stands in for androidx.compose.ui.text.TextRange.Companion: initial is TextRange.Zero (start and end 0, packed).
package textlayout;

public final class TextRanges {
    public static final long initial = 0L;
}
