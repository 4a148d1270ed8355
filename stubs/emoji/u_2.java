// Stands in for androidx.emoji2.text.TypefaceEmojiRasterizer under its short name, as the process callback reads it: c = the cache flags (bit 4 = preferred system render).
package emoji;

public interface u_2 {
    int getC();
}
