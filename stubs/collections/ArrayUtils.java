// kotlin.collections.ArraysKt under a name the code uses.
package collections;

import java.util.Set;
import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {}

    public static <T> Set<T> toSet(T[] array) { return ArraysKt.toSet(array); }
}
