// Holds kotlin.text.Charsets' UTF-8 (a) and US-ASCII (b) under short names.
package c3;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
    public static final Charset b = kotlin.text.Charsets.US_ASCII;

    private a_2() {
    }
}
