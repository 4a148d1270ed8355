// kotlin.collections.EmptyList under a name the code uses.
package collections;

import java.util.List;

public final class EmptyLists {
    public static final List<Object> EMPTY = EmptyList.INSTANCE;

    private EmptyLists() {}
}
