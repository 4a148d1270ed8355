/*
 * Holds the four shared interpolators used for inset animations and the static walks that deliver
 * animation events and insets down a view tree. Each walk finds a view's callback through the
 * InsetsApplyListener stored in its tag and invokes it. It then recurses into a ViewGroup's
 * children in index order, stopping below any callback whose dispatch mode is 0. Prepare still
 * visits every view, so each callback records the target insets.
 */
package app.insets;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.List;

import holder.BoundsPair;
import interpolator.FastOutSlowInInterpolator;

public final class ViewInsetsDispatcher extends InsetsAnimation {
    /**
     * InsetsApplyListener chooses among these four by which inset types grew or shrank.
     */
    public static final PathInterpolator emphasizedInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    public static final FastOutSlowInInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator(FastOutSlowInInterpolator.FAST_OUT_SLOW_IN);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);

    public static void dispatchAnimationEnd(View view, InsetsAnimationState insetsAnimationState) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            callback.onEnd(insetsAnimationState);
            // Dispatch mode 0 keeps the event from the child views
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        // A view without a callback never stops the walk, so the event passes straight through to
        // its children.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchAnimationEnd(viewGroup.getChildAt(i), insetsAnimationState);
            }
        }
    }

    public static void dispatchAnimationPrepare(View view, InsetsAnimationState insetsAnimationState, WindowInsetsCompat windowInsetsCompat, boolean dispatchStopped) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            callback.lastInsets = windowInsetsCompat;
            // Once a mode-0 callback is reached, dispatchStopped suppresses onPrepare for its
            // whole subtree. The walk still continues, so every callback's lastInsets is still
            // set.
            if (!dispatchStopped) {
                callback.onPrepare(insetsAnimationState);
                dispatchStopped = callback.dispatchMode == 0;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchAnimationPrepare(viewGroup.getChildAt(i), insetsAnimationState, windowInsetsCompat, dispatchStopped);
            }
        }
    }

    public static void dispatchAnimationProgress(View view, WindowInsetsCompat windowInsetsCompat, List list) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            // Children receive the insets this callback returns rather than the original ones, so
            // a parent's callback decides what its descendants see.
            windowInsetsCompat = callback.onProgress(windowInsetsCompat, list);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchAnimationProgress(viewGroup.getChildAt(i), windowInsetsCompat, list);
            }
        }
    }

    /**
     * Every callback reached in the subtree gets the same state and BoundsPair objects.
     */
    public static void dispatchAnimationStart(View view, InsetsAnimationState insetsAnimationState, BoundsPair boundsPair) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            callback.onStart(insetsAnimationState, boundsPair);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchAnimationStart(viewGroup.getChildAt(i), insetsAnimationState, boundsPair);
            }
        }
    }

    public static WindowInsets dispatchOrApplyInsets(View view, WindowInsets windowInsets) {
        // Views carrying this tag get the insets back without applying them
        if (view.getTag(2131099741) != null) {
            return windowInsets;
        }
        return view.onApplyWindowInsets(windowInsets);
    }

    public static InsetsAnimationCallback getCallback(View view) {
        // Any other tag value, including null, means the view has no callback.
        Object tag = view.getTag(2131099750);
        if (!(tag instanceof InsetsApplyListener)) {
            return null;
        }
        return ((InsetsApplyListener) tag).callback;
    }

    public ViewInsetsDispatcher(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }
}
