// Stands in for androidx.compose.foundation.lazy.layout.IntervalList.Interval: a run of items from startIndex, and its value.
package app.motion;

public final class ServiceEntry {
    public final int startIndex;
    public final int size;
    public final androidx.compose.foundation.lazy.LazyListInterval value;

    public ServiceEntry(int startIndex, int size, androidx.compose.foundation.lazy.LazyListInterval value) {
        this.startIndex = startIndex;
        this.size = size;
        this.value = value;
    }
}
