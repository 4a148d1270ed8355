// Stands in for compose-ui's CanvasHolder: one AndroidCanvas pointed at whatever native canvas is being drawn.
package app.graphics;

public final class RecordingCanvasHolder {
    public final LayerCanvas canvas = new LayerCanvas();
}
