// Stands in for Compose foundation's LazyListState under a second short name, with the scroll members its scroll lambda uses.
package app.input;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.layout.Remeasurement;

public class q_2 extends LazyListState {
    /** Scroll not yet consumed by a layout pass. */
    public float h;
    /** Set when a scroll delta arrived since the last applied layout. */
    public boolean d;
    /** Whether a lookahead pass has run. */
    public boolean b;
    /** The approach pass's layout, when one is kept. */
    public k_2 c;
    /** The current layout (a k_2). */
    public final SnapshotMutableStateImpl f;
    /** Written to invalidate placement. */
    public final SnapshotMutableStateImpl v = SnapshotStateKt.mutableStateOf(null);
    /** The layout's remeasure handle, once attached. */
    public Remeasurement k;

    public q_2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        super(firstVisibleItemIndex, firstVisibleItemScrollOffset);
        f = SnapshotStateKt.mutableStateOf(new k_2(firstVisibleItemIndex, firstVisibleItemScrollOffset, 0, false));
    }

    /** layoutInfo */
    public k_2 g() {
        return (k_2) f.getValue();
    }

    /** canScrollForward */
    public boolean c() {
        return g().canScrollForward;
    }

    /** canScrollBackward */
    public boolean a() {
        k_2 info = g();
        return info.firstVisibleItemIndex != 0 || info.firstVisibleItemScrollOffset != 0;
    }

    /** applyMeasureResult: the new layout becomes current and the scroll position follows it. */
    public void f(k_2 result, boolean isLookingAhead, boolean visibleItemsStayedTheSame) {
        f.setValue(result);
        e.b.setValue(result.firstVisibleItemIndex);
        e.c.setValue(result.firstVisibleItemScrollOffset);
        d = false;
    }

    /** notifyPrefetchOnScroll: the stand-in lists compose every item, so there is nothing to prefetch. */
    public void h(float delta, k_2 layoutInfo) {
    }
}
