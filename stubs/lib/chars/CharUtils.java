// kotlin.text isWhitespace (CharsKt) under a name the code uses.
package lib.chars;

import kotlin.text.CharsKt;

public final class CharUtils {
    private CharUtils() {}

    public static boolean isSpace(char c) { return CharsKt.isWhitespace(c); }
}
