// Stands in for Compose foundation's LazyListState: the first visible item and its offset (the stand-in lists show every item, so nothing scrolls it).
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.SnapshotStateKt;

public class LazyListState implements app.input.ItemConfig {
    /** The scroll position: b = first visible item index, c = its scroll offset (int states). */
    public final ScrollPosition e;

    public LazyListState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        e = new ScrollPosition(firstVisibleItemIndex, firstVisibleItemScrollOffset);
    }

    public int getFirstVisibleItemIndex() { return (Integer) e.b.getValue(); }

    public int getFirstVisibleItemScrollOffset() { return (Integer) e.c.getValue(); }

    public static final class ScrollPosition {
        public final R.i0_2 b, c;

        ScrollPosition(int index, int offset) {
            b = SnapshotStateKt.mutableStateOf(index);
            c = SnapshotStateKt.mutableStateOf(offset);
        }
    }
}
