// Stands in for androidx.compose.material3.Shapes: the corner shapes components use by size.
package androidx.compose.material3;

import androidx.compose.ui.graphics.RectangleShapeKt.RoundedShape;

public final class Shapes {
    public final RoundedShape small = new RoundedShape(8f);
    public final RoundedShape medium = new RoundedShape(12f);
    public final RoundedShape large = new RoundedShape(16f);
}
