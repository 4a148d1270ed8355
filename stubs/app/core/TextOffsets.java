// Stands in for Compose foundation's text offset helpers: the emoji boundary finder (EmojiCompat when loaded;
// none is loaded here) and the next character boundary (BreakIterator).
package app.core;

import java.text.BreakIterator;

public final class TextOffsets {
    public interface BoundaryFinder {
        int precedingBoundary(CharSequence text, int offset);
    }

    public static BoundaryFinder boundaryFinder() {
        return null;
    }

    public static int nextCharOffset(int offset, String text) {
        BreakIterator chars = BreakIterator.getCharacterInstance();
        chars.setText(text);
        return offset >= text.length() ? -1 : chars.following(offset);
    }
}
