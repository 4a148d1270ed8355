// Stands in for androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList: the items kept composed while pinned.
package app.motion;

public final class RouteLoader extends java.util.ArrayList<Object> {
}
