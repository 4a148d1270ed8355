// kotlin.text equals (StringsKt, case-sensitive, null-safe) under a name the code uses.
package app.text;

import kotlin.text.StringsKt;

public final class TextComparison {
    private TextComparison() {}

    public static boolean equal(String a, String b) { return StringsKt.equals(a, b, false); }
}
