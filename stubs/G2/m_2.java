// Stands in for the array helpers of kotlin.collections (ArraysKt, SetsKt) under their short names.
package G2;

import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;

public final class m_2 {
    private m_2() {
    }

    public static Iterable Y(Object[] elements) {
        return ArraysKt.asIterable(elements);
    }

    public static List m0(Object[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    public static byte[] r0(byte[] a, byte[] b) {
        return ArraysKt.plus(a, b);
    }

    public static List t0(Object[] elements) {
        return ArraysKt.toList(elements);
    }

    public static Set u0(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
