// kotlin.text.StringsKt under a name the code uses: equalsText = equals(ignoreCase), normalize = trim,
// removeSentinel = removeSuffix, sanitizeText = take, split on chars, substringBefore, trim, isBlank.
package app.text;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {}

    public static boolean equalsText(String a, String b, boolean ignoreCase) { return StringsKt.equals(a, b, ignoreCase); }

    public static boolean isBlank(CharSequence text) { return StringsKt.isBlank(text); }

    public static CharSequence normalize(CharSequence text) { return StringsKt.trim(text); }

    public static String removeSentinel(String text, CharSequence suffix) { return StringsKt.removeSuffix(text, suffix); }

    public static String sanitizeText(int maxLength, String text) { return StringsKt.take(text, maxLength); }

    public static List<String> split(CharSequence text, char[] delimiters) { return StringsKt.split(text, delimiters, false, 0); }

    public static String substringBefore(String text, String delimiter) { return StringsKt.substringBefore(text, delimiter, text); }

    public static CharSequence trim(CharSequence text) { return StringsKt.trim(text); }
}
