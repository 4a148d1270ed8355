// Stands in for androidx.compose.foundation.lazy.LazyListState: the first visible item and its scroll offset, as states.
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.SnapshotMutableStateImpl;

public class LazyListState implements app.input.ItemConfig {
    public final ScrollPosition scrollPosition;

    public LazyListState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        scrollPosition = new ScrollPosition(firstVisibleItemIndex, firstVisibleItemScrollOffset);
    }

    public int getFirstVisibleItemIndex() {
        return scrollPosition.b.g();
    }

    /** Stands in for LazyListScrollPosition: b = index, c = scroll offset (px). */
    public static final class ScrollPosition {
        public final R.i0_2 b;
        public final R.i0_2 c;

        ScrollPosition(int index, int offset) {
            b = new SnapshotMutableStateImpl(index);
            c = new SnapshotMutableStateImpl(offset);
        }
    }
}
