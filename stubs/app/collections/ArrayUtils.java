// kotlin.collections.ArraysKt under a name the code uses.
package app.collections;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {}

    public static <T> List<T> asList(T[] array) { return ArraysKt.asList(array); }

    public static <T> List<T> filterNotNull(T[] array) { return ArraysKt.filterNotNull(array); }
}
