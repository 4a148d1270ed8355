// kotlin.collections joinToString with its defaults (CollectionsKt) under a name the code uses.
package lib.collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListUtils {
    private ListUtils() {}

    // As joinToString$default: mask bits 2, 4 and 32 take the default prefix, postfix and transform.
    @SuppressWarnings("unchecked")
    public static String joinToString(Object iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<Object, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString((Iterable<Object>) iterable, separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
