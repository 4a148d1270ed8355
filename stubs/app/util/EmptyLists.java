// kotlin.collections.EmptyList under a name the code uses.
package app.util;

import java.util.List;

public final class EmptyLists {
    public static final List<Object> empty = collections.EmptyList.INSTANCE;

    private EmptyLists() {}
}
