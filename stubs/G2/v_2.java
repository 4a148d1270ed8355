// Holds Kotlin's empty list (kotlin.collections.EmptyList) under its short name.
package G2;

import java.util.List;

public final class v_2 {
    public static final List d = EmptyList.INSTANCE;

    private v_2() {
    }
}
