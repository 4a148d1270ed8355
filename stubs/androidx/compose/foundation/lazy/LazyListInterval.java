// Stands in for androidx.compose.foundation.lazy.LazyListInterval: one items() call's key, type and item content.
package androidx.compose.foundation.lazy;

public final class LazyListInterval {
    public final Object key;
    public final Object type;
    public final Object content;

    public LazyListInterval(Object key, Object type, Object content) {
        this.key = key;
        this.type = type;
        this.content = content;
    }
}
