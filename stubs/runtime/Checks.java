// kotlin.jvm.internal.Intrinsics under a name the code uses: each check calls the real one.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {}

    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static void requireNotNull(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
}
