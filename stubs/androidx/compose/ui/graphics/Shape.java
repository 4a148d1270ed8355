// Stands in for androidx.compose.ui.graphics.Shape: an outline; the stand-in keeps its corner radius in dp.
package androidx.compose.ui.graphics;

public interface Shape {
    float getCornerRadius();
}
