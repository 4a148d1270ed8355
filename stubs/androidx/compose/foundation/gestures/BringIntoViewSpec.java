// Stands in for androidx.compose.foundation.gestures.BringIntoViewSpec: how far to scroll to show a child (px).
package androidx.compose.foundation.gestures;

public interface BringIntoViewSpec {
    /** Default: scroll the least that shows the child, none when it is already fully visible. */
    default float calculateScrollDistance(float offset, float size, float containerSize) {
        float trailing = offset + size;
        if (offset >= 0 && trailing <= containerSize) return 0f;
        if (offset < 0 && trailing > containerSize) return 0f;
        return Math.abs(offset) < Math.abs(trailing - containerSize) ? offset : trailing - containerSize;
    }
}
