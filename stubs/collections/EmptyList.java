// kotlin.collections.EmptyList under a name the code uses: INSTANCE is the library's empty list.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyList {
    public static final List<Object> INSTANCE = CollectionsKt.emptyList();

    private EmptyList() {}
}
