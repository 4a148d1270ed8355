// Stands in for compose-ui's CanvasDrawScope: drawParams hold density, direction, canvas and size; drawContext
// reads and writes them (scope = this draw scope, layer = the graphics layer drawn into).
package app.drawscope;

import app.graphics.LayerCanvas;
import app.unit.DensityHolder;
import app.unit.LayoutDirectionHolder;

public class RecordingDrawScope {
    public final DrawParams drawParams = new DrawParams();
    public final DrawContext drawContext = new DrawContext();

    public static final class DrawParams {
        public DensityHolder density;
        public LayoutDirectionHolder layoutDirection = LayoutDirectionHolder.Ltr;
        public LayerCanvas canvas;
        public long size;
    }

    public final class DrawContext {
        public final RecordingDrawScope scope = RecordingDrawScope.this;
        public Object layer;

        public LayerCanvas getCanvas() { return drawParams.canvas; }
        public void setCanvas(LayerCanvas canvas) { drawParams.canvas = canvas; }
        public long getSize() { return drawParams.size; }
        public void setSize(long size) { drawParams.size = size; }
        public void setDensity(DensityHolder density) { drawParams.density = density; }
        public void setLayoutDirection(LayoutDirectionHolder direction) { drawParams.layoutDirection = direction; }
    }
}
