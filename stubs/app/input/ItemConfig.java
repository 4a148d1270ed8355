// Stands in for androidx.compose.foundation.gestures.ScrollableState under another name (a LazyListState or ScrollState).
package app.input;

public interface ItemConfig extends androidx.compose.foundation.gestures.ScrollableState {
}
