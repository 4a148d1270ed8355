// kotlin.text isBlank (StringsKt) under a name the code uses.
package app.text;

import kotlin.text.StringsKt;

public final class TextUtils {
    private TextUtils() {}

    public static boolean isBlank(CharSequence text) { return StringsKt.isBlank(text); }
}
