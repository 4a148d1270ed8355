/*
 * Bridges the platform WindowInsetsAnimation callback to an InsetsAnimationCallback. Each platform
 * animation is paired with one InsetsAnimationState, created the first time any phase sees it and
 * kept in animationMap until onEnd. Prepare, start, progress and end therefore all pass the
 * callback the same state object. onProgress reuses one list between frames and hands the callback
 * a read-only view of it.
 */
package app.insets;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import graphics.Insets;
import holder.BoundsPair;
import platform.PlatformInsetsHelper;

public final class InsetsAnimationCallbackAdapter extends WindowInsetsAnimation.Callback {
    public final InsetsAnimationCallback callback;
    /**
     * Filled anew on each progress frame; runningAnimations is the unmodifiable view over it, and
     * both are created together on the first progress call.
     */
    public ArrayList mutableRunningAnimations;
    public List runningAnimations;
    public final HashMap animationMap = new HashMap();

    public InsetsAnimationCallbackAdapter(InsetsAnimationCallback insetsAnimationCallback) {
        super(insetsAnimationCallback.dispatchMode);
        this.callback = insetsAnimationCallback;
    }

    public final InsetsAnimationState getAnimation(WindowInsetsAnimation windowInsetsAnimation) {
        InsetsAnimationState insetsAnimationState = (InsetsAnimationState) this.animationMap.get(windowInsetsAnimation);
        if (insetsAnimationState == null) {
            insetsAnimationState = new InsetsAnimationState(0, null, 0L);
            InsetsAnimation platformAnimation = new PlatformInsetsAnimation(windowInsetsAnimation);
            insetsAnimationState.insetsAnimation = platformAnimation;
            this.animationMap.put(windowInsetsAnimation, insetsAnimationState);
        }
        return insetsAnimationState;
    }

    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        // The callback sees the state before its entry is removed. An animation that was never
        // seen before gets a fresh state just for this call.
        this.callback.onEnd(getAnimation(windowInsetsAnimation));
        this.animationMap.remove(windowInsetsAnimation);
    }

    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        this.callback.onPrepare(getAnimation(windowInsetsAnimation));
    }

    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        ArrayList arrayList = this.mutableRunningAnimations;
        if (arrayList == null) {
            // The view wraps this same list, so anything still holding runningAnimations sees it
            // cleared and refilled on the next frame.
            ArrayList arrayList2 = new ArrayList(list.size());
            this.mutableRunningAnimations = arrayList2;
            this.runningAnimations = Collections.unmodifiableList(arrayList2);
        } else {
            arrayList.clear();
        }
        // Walks the platform list from last to first, so the callback receives the animations in
        // reverse order.
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation) list.get(size);
            InsetsAnimationState animation = getAnimation(windowInsetsAnimation);
            animation.insetsAnimation.setFraction(windowInsetsAnimation.getFraction());
            this.mutableRunningAnimations.add(animation);
        }
        // The insets are wrapped without a view. The callback's returned insets are converted back
        // into platform insets and become this frame's result.
        WindowInsetsCompat fromWindowInsets = WindowInsetsCompat.fromWindowInsets(null, windowInsets);
        List list2 = this.runningAnimations;
        return this.callback.onProgress(fromWindowInsets, list2).toWindowInsets();
    }

    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimationState animation = getAnimation(windowInsetsAnimation);
        BoundsPair onStart = this.callback.onStart(animation, new BoundsPair(bounds));

        // The callback's pair is read as lower bound first and upper bound second. Both are
        // converted into platform Bounds once the helper has been initialised.
        PlatformInsetsHelper.ensureInit();
        return PlatformInsetsHelper.toBounds(((Insets) onStart.first).toPlatformInsets(), ((Insets) onStart.second).toPlatformInsets());
    }
}
