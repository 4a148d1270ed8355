// Stands in for kotlin.collections.CollectionsKt (Iterable and List helpers) under its short names.
package G2;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class o_2 {
    private o_2() {
    }

    public static n_2 Z(Iterable elements) {
        return CollectionsKt.asSequence(elements)::iterator;
    }

    public static boolean b0(Iterable elements, Object element) {
        return CollectionsKt.contains(elements, element);
    }

    public static List d0(int n, Iterable elements) {
        return CollectionsKt.drop(elements, n);
    }

    public static Object e0(List list) {
        return CollectionsKt.first(list);
    }

    public static Object f0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object g0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static String j0(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(elements, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static List m0(Collection elements, Iterable more) {
        return CollectionsKt.plus(elements, more);
    }

    public static Object o0(Iterable elements) {
        return CollectionsKt.first(elements);
    }

    public static List r0(Iterable elements, Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    public static List s0(Iterable elements, int n) {
        return CollectionsKt.take(elements, n);
    }

    public static List w0(Iterable elements) {
        return CollectionsKt.toList(elements);
    }

    public static Set z0(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }
}
