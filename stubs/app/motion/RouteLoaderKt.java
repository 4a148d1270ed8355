// Stands in for androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt: an item's content, composed in place
// (nothing is pinned here, every item stays composed).
package app.motion;

public final class RouteLoaderKt {
    public static void loadRoute(Object key, int index, RouteLoader pinnedItemList, b0.f_2 content,
            androidx.compose.runtime.Composer composer, int changed) {
        content.invoke(composer, (changed >> 9) & 14);
    }
}
