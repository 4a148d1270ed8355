// kotlin.text toDoubleOrNull (StringsKt) under a name the code uses.
package app.text;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {}

    public static Double i0(String text) { return StringsKt.toDoubleOrNull(text); }
}
