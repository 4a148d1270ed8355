// Stands in for androidx.emoji2.text.EmojiCompat's singleton (made on first use, as its startup initializer would).
package emoji;

public final class EmojiManager {
    private static volatile EmojiManager instance;

    private EmojiManager() {
    }

    public static EmojiManager getInstance() {
        if (instance == null) {
            synchronized (EmojiManager.class) {
                if (instance == null) instance = new EmojiManager();
            }
        }
        return instance;
    }
}
