// Stands in for androidx.compose.ui.graphics.RectangleShapeKt under another name.
package graphics;

public final class Brushes {
    public static final o0.F_2 DEFAULT_SHAPE = androidx.compose.ui.graphics.RectangleShapeKt.RectangleShape;
}
