// kotlin.collections listOf/listOfNotNull/setOf of an array (CollectionsKt, SetsKt) under a name the code uses.
package lib.collections;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class ArrayUtils {
    private ArrayUtils() {}

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) { return CollectionsKt.listOf(elements); }

    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... elements) { return CollectionsKt.listOfNotNull(elements); }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) { return SetsKt.setOf(elements); }
}
