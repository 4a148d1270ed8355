// kotlin.collections take (CollectionsKt) under a name the code uses.
package app.util;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {}

    public static <T> List<T> fromIndex(List<T> list, int count) { return CollectionsKt.take(list, count); }
}
