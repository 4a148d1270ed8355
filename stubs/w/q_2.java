// Stands in for Compose foundation's LazyListState under its short name.
package w;

public class q_2 extends androidx.compose.foundation.lazy.LazyListState {
    public q_2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        super(firstVisibleItemIndex, firstVisibleItemScrollOffset);
    }
}
