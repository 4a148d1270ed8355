// Stands in for androidx.compose.foundation.lazy.layout.MutableIntervalList: intervals laid end to end; get finds the one holding an index.
package app.interval;

import app.motion.ServiceEntry;
import java.util.ArrayList;
import java.util.List;

public final class IntervalList {
    private final List<ServiceEntry> intervals = new ArrayList<>();
    private int size;

    public void addInterval(int count, androidx.compose.foundation.lazy.LazyListInterval value) {
        // A negative count is dropped here; Compose throws for it and skips only zero.
        if (count <= 0) return;
        intervals.add(new ServiceEntry(size, count, value));
        size += count;
    }

    public int getSize() {
        return size;
    }

    public ServiceEntry get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        int lo = 0, hi = intervals.size() - 1;
        while (lo < hi) {
            int mid = (lo + hi + 1) >>> 1;
            if (intervals.get(mid).startIndex <= index) lo = mid;
            else hi = mid - 1;
        }
        return intervals.get(lo);
    }
}
