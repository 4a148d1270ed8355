// Stands in for androidx.compose.ui.graphics.RectangleShapeKt under another name.
package lib.graphics;

public final class Shapes {
    public static final o0.F_2 RECTANGLE = androidx.compose.ui.graphics.RectangleShapeKt.RectangleShape;
}
