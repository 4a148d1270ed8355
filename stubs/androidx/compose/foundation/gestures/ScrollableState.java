// Stands in for androidx.compose.foundation.gestures.ScrollableState: what a scrollable list or column keeps its position in.
package androidx.compose.foundation.gestures;

public interface ScrollableState {
}
