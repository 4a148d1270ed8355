// Kotlin helpers under names the code uses: Closeable.use's closeFinally (kotlin.io), Result's
// createFailure/throwOnFailure (see core.Result) and the collection count overflow.
package support;

import java.io.Closeable;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

public final class CloseUtils {
    private CloseUtils() {}

    public static void closeFinally(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }

    public static Object createFailure(Throwable exception) { return core.Result.createFailure(exception); }

    public static void throwCountOverflow() { CollectionsKt.throwCountOverflow(); }

    public static void throwOnFailure(Object value) { core.Result.throwOnFailure(value); }
}
