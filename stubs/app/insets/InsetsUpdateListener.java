// Stands in for androidx.core.view.WindowInsetsAnimationCompat.Impl21's animator update listener.
package app.insets;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Collections;

import graphics.Insets;

public final class InsetsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final InsetsAnimationState animation;
    private final WindowInsetsCompat target;
    private final WindowInsetsCompat start;
    private final int mask;
    private final View view;

    public InsetsUpdateListener(InsetsAnimationState animation, WindowInsetsCompat target, WindowInsetsCompat start, int mask, View view) {
        this.animation = animation;
        this.target = target;
        this.start = start;
        this.mask = mask;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        animation.insetsAnimation.setFraction(animator.getAnimatedFraction());
        float f = animation.insetsAnimation.getInterpolatedFraction();
        CAndroidInsets builder = new CAndroidInsets(target);
        for (int type = 1; type <= 512; type <<= 1) {
            if ((mask & type) == 0) continue;
            Insets to = target.impl.getInsets(type);
            Insets from = start.impl.getInsets(type);
            builder.setInsets(type, Insets.of(mix(from.left, to.left, f), mix(from.top, to.top, f),
                    mix(from.right, to.right, f), mix(from.bottom, to.bottom, f)));
        }
        ViewInsetsDispatcher.dispatchAnimationProgress(view, builder.build(), Collections.singletonList(animation));
    }

    private static int mix(int from, int to, float f) {
        return (int) (from + (to - from) * f + 0.5f);
    }
}
