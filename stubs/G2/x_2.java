// Holds Kotlin's empty set (kotlin.collections.EmptySet) under its short name.
package G2;

import java.util.Set;

public final class x_2 {
    public static final Set d = kotlin.collections.SetsKt.emptySet();

    private x_2() {
    }
}
