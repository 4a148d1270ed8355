// Stands in for Compose foundation's TextFieldPreparedSelection: the text, the packed selection (cursor in the low
// 32 bits) and the word and line boundaries around the cursor.
package selection;

import java.text.BreakIterator;

public final class EditingState {
    public final Buffer buffer;
    public final long selection;

    public EditingState(String text, long selection) {
        this.buffer = new Buffer(text);
        this.selection = selection;
    }

    private int cursor() {
        return (int) (selection & 0xffffffffL);
    }

    public Integer previousWordOffset() {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(buffer.text);
        int at = cursor() <= 0 ? BreakIterator.DONE : words.preceding(cursor());
        return at == BreakIterator.DONE ? null : at;
    }

    public Integer nextWordOffset() {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(buffer.text);
        int at = cursor() >= buffer.text.length() ? BreakIterator.DONE : words.following(cursor());
        return at == BreakIterator.DONE ? null : at;
    }

    public Integer lineStartOffset() {
        return buffer.text.lastIndexOf('\n', cursor() - 1) + 1;
    }

    public Integer lineEndOffset() {
        int end = buffer.text.indexOf('\n', cursor());
        return end < 0 ? buffer.text.length() : end;
    }

    /** The edit buffer: text = its current contents. */
    public static final class Buffer {
        public final String text;

        Buffer(String text) {
            this.text = text;
        }
    }
}
