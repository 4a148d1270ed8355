// Stands in for a merged set of Kotlin helpers (ResultKt, CloseableKt, CollectionsKt, RangesKt, list builders) and Compose bringIntoView under short names.
package e2;

import java.io.Closeable;
import java.util.List;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class x_2 {
    private x_2() {
    }

    /** bringIntoView(node, rect): asks the view that shows the node to bring the rectangle (px, in the view) on screen. */
    public static void k(h0.n_2 node, kotlin.jvm.functions.Function0<? extends androidx.compose.ui.geometry.Rect> rect) {
        androidx.compose.ui.geometry.Rect r = rect.invoke();
        if (r == null || node.view == null) return;
        node.view.requestRectangleOnScreen(new android.graphics.Rect((int) r.left, (int) r.top, (int) Math.ceil(r.right), (int) Math.ceil(r.bottom)));
    }

    public static List C(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static IntProgression N(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }

    public static void Q(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static IntRange S(int from, int until) {
        return until <= Integer.MIN_VALUE ? new IntRange(1, 0) : new IntRange(from, until - 1);
    }

    public static H2.b_2 l(H2.b_2 builder) {
        return builder.build();
    }

    public static void m(Closeable resource, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(resource, cause);
    }

    public static int p(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static Object r(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static H2.b_2 s() {
        return new H2.b_2();
    }

    public static int w(List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
