// kotlin.collections collectionSizeOrDefault(10) (CollectionsKt) under a name the code uses.
package lib.collections;

import kotlin.collections.CollectionsKt;

public final class IterableUtils {
    private IterableUtils() {}

    public static int sizeHint(Iterable<?> iterable) { return CollectionsKt.collectionSizeOrDefault(iterable, 10); }
}
