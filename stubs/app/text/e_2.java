// kotlin.text.StringsKt under a name the code uses: F0 = split, K0 = trim, z0 = isBlank.
package app.text;

import java.util.List;
import kotlin.text.StringsKt;

public final class e_2 {
    private e_2() {}

    public static List<String> F0(CharSequence text, String[] delimiters) { return StringsKt.split(text, delimiters, false, 0); }

    public static CharSequence K0(CharSequence text) { return StringsKt.trim(text); }

    public static boolean z0(CharSequence text) { return StringsKt.isBlank(text); }
}
