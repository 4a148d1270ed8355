// kotlin.text.Charsets under a name the code uses: DEFAULT is UTF-8, the library's default.
package app.text;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private Charsets() {}
}
