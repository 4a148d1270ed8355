// Stands in for Compose foundation's LazyListMeasureResult under its short name: the first visible item, its scroll offset and size, and whether content lies ahead.
package app.input;

public final class k_2 {
    public final int firstVisibleItemIndex;
    public final int firstVisibleItemScrollOffset;
    public final int firstVisibleItemSize;
    public final boolean canScrollForward;

    public k_2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset, int firstVisibleItemSize, boolean canScrollForward) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
        this.firstVisibleItemSize = firstVisibleItemSize;
        this.canScrollForward = canScrollForward;
    }

    /** copyWithScrollDeltaWithoutRemeasure: the same items moved by delta, or null when the move leaves the first visible item. */
    public k_2 f(int delta, boolean updateAnimations) {
        int offset = firstVisibleItemScrollOffset - delta;
        if (offset < 0 || offset >= firstVisibleItemSize) {
            return null;
        }
        return new k_2(firstVisibleItemIndex, offset, firstVisibleItemSize, canScrollForward);
    }
}
