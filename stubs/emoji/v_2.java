// Stands in for androidx.emoji2.text.TypefaceEmojiSpan under its short name: marks a text range as one emoji and holds its rasterizer.
package emoji;

public final class v_2 {
    public final u_2 rasterizer;

    public v_2(u_2 rasterizer) {
        this.rasterizer = rasterizer;
    }
}
