// Stands in for androidx.compose.ui.graphics.RectangleShapeKt under its short name (b = RectangleShape).
package o0;

public final class x_2 {
    public static final F_2 b = androidx.compose.ui.graphics.RectangleShapeKt.RectangleShape;
}
