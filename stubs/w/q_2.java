// Stands in for androidx.compose.foundation.lazy.LazyListState under its short name (e = scroll position).
package w;

public final class q_2 extends androidx.compose.foundation.lazy.LazyListState {
    public final ScrollPosition e = scrollPosition;

    public q_2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        super(firstVisibleItemIndex, firstVisibleItemScrollOffset);
    }
}
