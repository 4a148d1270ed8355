// Stands in for androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback under its short name: b = handleEmoji, a = getResult.
package emoji;

public interface o_2 {
    Object a();

    boolean b(CharSequence text, int start, int end, u_2 rasterizer);
}
