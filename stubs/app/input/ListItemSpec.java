// Stands in for androidx.compose.foundation.lazy.LazyListItemProviderImpl: the list's intervals and the item scope items get.
package app.input;

public final class ListItemSpec {
    public final Content intervalContent;
    public final Object itemScope;

    public ListItemSpec(app.interval.IntervalList intervals, Object itemScope) {
        this.intervalContent = new Content(intervals);
        this.itemScope = itemScope;
    }

    /** Stands in for LazyListIntervalContent. */
    public static final class Content {
        public final app.interval.IntervalList intervals;

        Content(app.interval.IntervalList intervals) {
            this.intervals = intervals;
        }
    }
}
