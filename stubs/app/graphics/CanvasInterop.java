// Stands in for compose-ui's AndroidCanvas_androidKt.getNativeCanvas.
package app.graphics;

public final class CanvasInterop {
    public static android.graphics.Canvas nativeCanvas(LayerCanvas canvas) {
        return canvas.nativeCanvas;
    }
}
