// Stands in for kotlin.text.StringsKt under its short name.
package c3;

import java.util.List;
import kotlin.text.StringsKt;

public final class e_2 {
    private e_2() {
    }

    public static List F0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List G0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String I0(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static CharSequence K0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean q0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean r0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean z0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
