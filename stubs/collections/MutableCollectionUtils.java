// kotlin.collections removeAll(predicate) (CollectionsKt) under a name the code uses.
package collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MutableCollectionUtils {
    private MutableCollectionUtils() {}

    @SuppressWarnings("unchecked")
    public static boolean removeWhere(Iterable<?> iterable, Object predicate) {
        return CollectionsKt.removeAll((Iterable<Object>) iterable, (Function1<Object, Boolean>) predicate);
    }
}
