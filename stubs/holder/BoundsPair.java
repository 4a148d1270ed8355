// Stands in for androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat (lower bound first, upper bound second).
package holder;

import android.view.WindowInsetsAnimation;

import graphics.Insets;

public final class BoundsPair {
    public final Object first;
    public final Object second;

    public BoundsPair(WindowInsetsAnimation.Bounds bounds) {
        this.first = Insets.toCompatInsets(bounds.getLowerBound());
        this.second = Insets.toCompatInsets(bounds.getUpperBound());
    }

    public BoundsPair(int kind, Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
