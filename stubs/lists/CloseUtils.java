// kotlin.collections lastIndex (CollectionsKt) under a name the code uses.
package lists;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CloseUtils {
    private CloseUtils() {}

    public static int lastIndex(List<?> list) { return CollectionsKt.getLastIndex(list); }
}
