// Stands in for compose-ui's API 28 RenderNode shadow-colour helper (over the android.view.RenderNode stand-in).
package app.render;

import android.view.RenderNode;

public final class PlaceCodec {
    private PlaceCodec() {
    }

    public static int getAmbientShadowColor(RenderNode node) {
        return node.getAmbientShadowColor();
    }

    public static void setAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static int getSpotShadowColor(RenderNode node) {
        return node.getSpotShadowColor();
    }

    public static void setSpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }
}
