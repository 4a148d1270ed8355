/*
 * Watches a view's window insets and turns a change into an animated transition for the app's
 * inset callbacks. lastInsets holds the insets last seen, seeded from the root insets. Each apply
 * compares the new insets with it type by type. When some type only grew or only shrank, it builds
 * an InsetsAnimationState, a ValueAnimator, bounds and listeners, and dispatches prepare down the
 * tree. Every path ends by passing the insets on through dispatchOrApplyInsets.
 */
package app.insets;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;

import app.identity.InsetsAnimationDriver;
import graphics.Insets;
import holder.BoundsPair;

public final class InsetsApplyListener implements View.OnApplyWindowInsetsListener {
    public final InsetsAnimationCallback callback;
    public WindowInsetsCompat lastInsets;

    public InsetsApplyListener(View view, InsetsAnimationCallback insetsAnimationCallback) {
        this.callback = insetsAnimationCallback;
        WindowInsetsCompat rootInsets = AnimationVector2D.getRootWindowInsets(view);
        WindowInsetsCompat windowInsetsCompat;
        if (rootInsets != null) {
            int i = Build.VERSION.SDK_INT;
            // Copies the root insets through the builder for the running API level
            windowInsetsCompat = (i >= 36 ? new Impl36(rootInsets)
                    : i >= 35 ? new Impl35(rootInsets)
                    : i >= 34 ? new Impl34(rootInsets)
                    : i >= 31 ? new Impl31(rootInsets)
                    : i >= 30 ? new Impl30(rootInsets)
                    : i >= 29 ? new Impl29(rootInsets)
                    : new CAndroidInsets(rootInsets)).build();
        } else {
            windowInsetsCompat = null;
        }
        this.lastInsets = windowInsetsCompat;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before the first layout there is nothing to animate from, so the insets are only
        // recorded and passed on.
        if (!view.isLaidOut()) {
            this.lastInsets = WindowInsetsCompat.fromWindowInsets(view, windowInsets);
            return ViewInsetsDispatcher.dispatchOrApplyInsets(view, windowInsets);
        }
        WindowInsetsCompat compat = WindowInsetsCompat.fromWindowInsets(view, windowInsets);
        WindowInsetsImpl impl = compat.impl;
        if (this.lastInsets == null) {
            this.lastInsets = AnimationVector2D.getRootWindowInsets(view);
        }
        if (this.lastInsets == null) {
            this.lastInsets = compat;
            return ViewInsetsDispatcher.dispatchOrApplyInsets(view, windowInsets);
        }
        InsetsAnimationCallback callback = ViewInsetsDispatcher.getCallback(view);
        // The callback's lastInsets is set during prepare, so insets equal to a running
        // animation's target are passed on without starting a second animation.
        if (callback != null && Objects.equals(callback.lastInsets, compat)) {
            return ViewInsetsDispatcher.dispatchOrApplyInsets(view, windowInsets);
        }
        int[] grownTypes = new int[1];
        int[] shrunkTypes = new int[1];
        WindowInsetsCompat previous = this.lastInsets;
        // Sorts each inset type into grown or shrunk against the previous insets
        for (int i = 1; i <= 512; i <<= 1) {
            Insets current = impl.getInsets(i);
            Insets old = previous.impl.getInsets(i);
            boolean noneShrank = true;
            boolean grew = current.left > old.left || current.top > old.top || current.right > old.right || current.bottom > old.bottom;
            if (current.left < old.left || current.top < old.top || current.right < old.right || current.bottom < old.bottom) {
                noneShrank = false;
            }
            // Only types that changed in exactly one direction are kept: a type is grown when some
            // side increased and none decreased, and shrunk in the reverse case. A type that grew
            // on one side and shrank on another, or did not change, joins neither mask. For
            // example, bottom going from 0 to 900 with the other sides equal sets that type's bit
            // in grown.
            if (grew != (!noneShrank)) {
                if (grew) {
                    grownTypes[0] = grownTypes[0] | i;
                } else {
                    shrunkTypes[0] = shrunkTypes[0] | i;
                }
            }
        }
        int grown = grownTypes[0];
        int shrunk = shrunkTypes[0];
        int changed = grown | shrunk;
        // No type changed in a single direction, so nothing is animated and only the record is
        // updated.
        if (changed == 0) {
            this.lastInsets = compat;
            return ViewInsetsDispatcher.dispatchOrApplyInsets(view, windowInsets);
        }
        WindowInsetsCompat previous2 = this.lastInsets;
        // Bit 8 takes precedence: if it grew, the emphasized curve is used, and if it shrank, the
        // fast-out-slow-in curve. Otherwise a grown bit in 519 (1, 2, 4 or 512) decelerates and a
        // shrunk one accelerates. Changes only in other types get a null interpolator.
        Interpolator interpolator = (grown & 8) != 0 ? ViewInsetsDispatcher.emphasizedInterpolator : (shrunk & 8) != 0 ? ViewInsetsDispatcher.fastOutSlowInInterpolator : (grown & 519) != 0 ? ViewInsetsDispatcher.decelerateInterpolator : (shrunk & 519) != 0 ? ViewInsetsDispatcher.accelerateInterpolator : null;
        // Any change that includes bit 8 lasts 160 ms; all others last 250 ms.
        InsetsAnimationState insetsAnimationState = new InsetsAnimationState(changed, interpolator, (changed & 8) != 0 ? 160 : 250);
        insetsAnimationState.insetsAnimation.setFraction(0.0f);
        ValueAnimator duration = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f}).setDuration(insetsAnimationState.insetsAnimation.getDurationMillis());
        Insets insets3 = impl.getInsets(changed);
        Insets insets4 = previous2.impl.getInsets(changed);
        // The lower bound takes each side's minimum, and the upper bound each side's maximum, over
        // the old and new insets of the changed types. With bottom at 0 and 900, the bounds are 0
        // and 900.
        BoundsPair boundsPair = new BoundsPair(29, Insets.of(Math.min(insets3.left, insets4.left), Math.min(insets3.top, insets4.top), Math.min(insets3.right, insets4.right), Math.min(insets3.bottom, insets4.bottom)), Insets.of(Math.max(insets3.left, insets4.left), Math.max(insets3.top, insets4.top), Math.max(insets3.right, insets4.right), Math.max(insets3.bottom, insets4.bottom)));
        // Prepare goes out with the target insets before the animator runs, which also stores them
        // as each callback's lastInsets for the duplicate check above.
        ViewInsetsDispatcher.dispatchAnimationPrepare(view, insetsAnimationState, compat, false);
        duration.addUpdateListener(new InsetsUpdateListener(insetsAnimationState, compat, previous2, changed, view));
        duration.addListener(new InsetsAnimationEndListener(view, insetsAnimationState));
        // The start is handed to InsetsAnimationDriver through a listener that is registered for
        // both pre-draw and attach-state changes, not started directly here.
        PreDrawAttachListener preDrawAttachListener = new PreDrawAttachListener(view, new InsetsAnimationDriver(view, insetsAnimationState, boundsPair, duration, 1));
        view.getViewTreeObserver().addOnPreDrawListener(preDrawAttachListener);
        view.addOnAttachStateChangeListener(preDrawAttachListener);
        this.lastInsets = compat;
        return ViewInsetsDispatcher.dispatchOrApplyInsets(view, windowInsets);
    }
}
