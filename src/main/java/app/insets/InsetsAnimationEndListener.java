/*
 * When the animator ends, sets the fraction to 1 so callbacks read a finished animation. It then
 * sends onEnd through the view and its descendants via ViewInsetsDispatcher.
 */
package app.insets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class InsetsAnimationEndListener extends AnimatorListenerAdapter {
    public final InsetsAnimationState animation;
    public final View view;

    public InsetsAnimationEndListener(View view, InsetsAnimationState animation) {
        this.animation = animation;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.animation.insetsAnimation.setFraction(1.0f);
        ViewInsetsDispatcher.dispatchAnimationEnd(this.view, this.animation);
    }
}
