// Stands in for kotlin.collections.CollectionsKt.addAll under its short name.
package G2;

import java.util.Collection;

public final class t_2 {
    private t_2() {
    }

    public static boolean W(Collection target, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(target, elements);
    }
}
