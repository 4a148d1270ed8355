// Kotlin helpers under names the code uses: Result's createFailure/throwOnFailure (see core.Result),
// listOf(element), and the scale-and-offset step of a transfer curve.
package app.util;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CloseUtils {
    private CloseUtils() {}

    public static double scaleAndOffset(double x, double scale, double offset) { return x * scale + offset; }

    public static List<Object> singletonList(Object element) { return CollectionsKt.listOf(element); }

    public static void throwOnFailure(Object value) { core.Result.throwOnFailure(value); }

    public static Object wrapFailure(Throwable exception) { return core.Result.createFailure(exception); }
}
