// kotlin.collections toMutableList (CollectionsKt) under a name the code uses.
package app.collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListUtils2 {
    private ListUtils2() {}

    public static <T> List<T> toMutableList(Iterable<T> iterable) { return CollectionsKt.toMutableList(iterable); }
}
