// Kotlin helpers under names the code uses: Closeable.use's closeFinally (kotlin.io) and Result's
// createFailure/throwOnFailure (see core.Result).
package support;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class ResultSupport {
    private ResultSupport() {}

    public static void closeFinally(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }

    public static Object createFailure(Throwable exception) { return core.Result.createFailure(exception); }

    public static void throwOnFailure(Object value) { core.Result.throwOnFailure(value); }
}
