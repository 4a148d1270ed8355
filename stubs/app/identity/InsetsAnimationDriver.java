// Stands in for androidx.core.view.WindowInsetsAnimationCompat.Impl21's start action: dispatch onStart, then run the animator.
package app.identity;

import android.animation.ValueAnimator;
import android.view.View;

import app.insets.InsetsAnimationState;
import app.insets.ViewInsetsDispatcher;
import holder.BoundsPair;

public final class InsetsAnimationDriver implements Runnable {
    private final View view;
    private final InsetsAnimationState animation;
    private final BoundsPair bounds;
    private final ValueAnimator animator;

    public InsetsAnimationDriver(View view, InsetsAnimationState animation, BoundsPair bounds, ValueAnimator animator, int kind) {
        this.view = view;
        this.animation = animation;
        this.bounds = bounds;
        this.animator = animator;
    }

    @Override
    public void run() {
        ViewInsetsDispatcher.dispatchAnimationStart(view, animation, bounds);
        animator.start();
    }
}
