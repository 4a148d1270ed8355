// Stands in for Compose ui's DrawContext: the canvas being drawn on and the current draw size (two float bits packed in a long).
package app.core;

import android.graphics.Canvas;

public class CanvasContext {
    private final Canvas canvas;
    private long size;

    public CanvasContext(Canvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }

    public Canvas currentCanvas() {
        return canvas;
    }

    public long currentSize() {
        return size;
    }

    public void updateSize(long size) {
        this.size = size;
    }
}
