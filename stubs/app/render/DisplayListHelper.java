// Stands in for compose-ui's RenderNode display-list discard helper (over the android.view.RenderNode stand-in).
package app.render;

import android.view.RenderNode;

public final class DisplayListHelper {
    private DisplayListHelper() {
    }

    public static void discard(RenderNode node) {
        node.discardDisplayList();
    }
}
