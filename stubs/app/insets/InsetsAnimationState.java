// Stands in for androidx.core.view.WindowInsetsAnimationCompat.
package app.insets;

import android.view.animation.Interpolator;

public final class InsetsAnimationState {
    public InsetsAnimation insetsAnimation;

    public InsetsAnimationState(int typeMask, Interpolator interpolator, long durationMillis) {
        this.insetsAnimation = new InsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
