// Holds Kotlin's empty list (kotlin.collections.EmptyList) under a readable name.
package G2;

import java.util.List;

public final class EmptyList {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyList() {
    }
}
