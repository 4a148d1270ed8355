// kotlin.collections.CollectionsKt under a name the code uses.
package collections;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {}

    @SuppressWarnings("unchecked")
    public static LineReader asSequence(List<?> list) { return () -> (java.util.Iterator<Object>) list.iterator(); }

    public static <T> T first(List<T> list) { return CollectionsKt.first(list); }

    public static <T> List<T> sortedWith(Iterable<T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> Set<T> toSet(Iterable<T> iterable) { return CollectionsKt.toSet(iterable); }
}
