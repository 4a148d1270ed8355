// Stands in for kotlin.text.StringsKt (equals ignoring case, replace, toIntOrNull) under its short names.
package c3;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    public static boolean k0(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    public static String n0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static Integer p0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
