// kotlin.collections listOf(element) under a name the code uses.
package common;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CloseUtils {
    private CloseUtils() {}

    public static <T> List<T> listOf(T element) { return CollectionsKt.listOf(element); }
}
