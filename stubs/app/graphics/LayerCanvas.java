// Stands in for compose-ui's AndroidCanvas: a Compose canvas over an android.graphics.Canvas (nativeCanvas).
package app.graphics;

public class LayerCanvas {
    public android.graphics.Canvas nativeCanvas;

    public void save() {
        nativeCanvas.save();
    }

    public void restore() {
        nativeCanvas.restore();
    }
}
