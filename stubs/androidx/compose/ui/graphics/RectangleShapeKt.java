// Stands in for androidx.compose.ui.graphics.RectangleShapeKt (RectangleShape).
package androidx.compose.ui.graphics;

public final class RectangleShapeKt {
    /**
     * Compose's RectangleShape is its own object with a plain rectangle outline.
     */
    public static final o0.F_2 RectangleShape = new RoundedShape(0f);

    public static final class RoundedShape implements o0.F_2 {
        public final float radius;

        public RoundedShape(float radius) {
            this.radius = radius;
        }

        @Override
        public float getCornerRadius() {
            return radius;
        }
    }
}
