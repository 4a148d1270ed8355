// kotlin.collections.CollectionsKt under a name the code uses.
package app.collections;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListUtils {
    private ListUtils() {}

    public static String joinToString(Object iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<Object, ? extends CharSequence> transform, int mask) {
        return lib.collections.ListUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static <T> List<T> take(Iterable<T> iterable, int count) { return CollectionsKt.take(iterable, count); }

    @SuppressWarnings("unchecked")
    public static LineReader toLineReader(Iterable<?> iterable) { return () -> (java.util.Iterator<Object>) iterable.iterator(); }
}
