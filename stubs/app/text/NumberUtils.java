// kotlin.text contains/replace (StringsKt) under a name the code uses.
package app.text;

import kotlin.text.StringsKt;

public final class NumberUtils {
    private NumberUtils() {}

    public static boolean contains(CharSequence text, CharSequence other) { return StringsKt.contains(text, other, false); }

    public static String replace(String text, String oldValue, String newValue) { return StringsKt.replace(text, oldValue, newValue, false); }
}
