// Stands in for androidx.compose.foundation.BackgroundElement: a colour filling the node's shape.
package androidx.compose.foundation;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Holds only a colour and a shape; androidx's element also carries a brush and an alpha.
 */
public final class BackgroundElement implements Modifier.Element {
    public final long color;
    public final Shape shape;

    public BackgroundElement(long color, Shape shape) {
        this.color = color;
        this.shape = shape;
    }

    @Override
    public void apply(View view) {
        GradientDrawable g = drawable(view);
        g.setColor(ColorKt.toArgb(color));
        corners(g, view, shape);
    }

    /** The node's own shape drawable, made on first use (background and border share it). */
    static GradientDrawable drawable(View view) {
        Drawable b = view.getBackground();
        if (b instanceof GradientDrawable) return (GradientDrawable) b;
        GradientDrawable g = new GradientDrawable();
        view.setBackground(g);
        return g;
    }

    static void corners(GradientDrawable g, View view, Shape shape) {
        if (shape != null) g.setCornerRadius(shape.getCornerRadius() * view.getResources().getDisplayMetrics().density);
    }
}
