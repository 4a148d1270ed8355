package app.orderalert;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/** Trims a place name as Kotlin's String.trim() does (Unicode whitespace at both ends). */
public final class TrimFunction implements Function1 {
    public static final TrimFunction INSTANCE = new TrimFunction();

    @Override
    public Object invoke(Object value) {
        return StringsKt.trim((CharSequence) value).toString();
    }
}
