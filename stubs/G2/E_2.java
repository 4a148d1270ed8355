// Stands in for kotlin.collections.SetsKt.plus under its short name.
package G2;

import java.util.Set;

public final class E_2 {
    private E_2() {
    }

    public static Set f0(Set set, Iterable elements) {
        return kotlin.collections.SetsKt.plus(set, elements);
    }
}
