// kotlin.text.Charsets under a name the code uses: a is UTF-8.
package app.text;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private a_2() {}
}
