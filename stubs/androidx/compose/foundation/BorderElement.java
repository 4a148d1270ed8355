// Stands in for androidx.compose.foundation.BorderModifierNodeElement: a stroke around the node's shape.
package androidx.compose.foundation;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Keeps a colour where androidx's border element keeps a Brush.
 */
public final class BorderElement implements Modifier.Element {
    public final float width;
    public final long color;
    public final Shape shape;

    public BorderElement(float width, long color, Shape shape) {
        this.width = width;
        this.color = color;
        this.shape = shape;
    }

    @Override
    public void apply(View view) {
        GradientDrawable g = BackgroundElement.drawable(view);
        g.setStroke(Math.max(1, Math.round(width * view.getResources().getDisplayMetrics().density)), ColorKt.toArgb(color));
        BackgroundElement.corners(g, view, shape);
    }
}
