// Stands in for androidx.core.view.WindowInsetsAnimationCompat.Callback.
package app.insets;

import java.util.List;

import holder.BoundsPair;

public abstract class InsetsAnimationCallback {
    public final int dispatchMode;
    public WindowInsetsCompat lastInsets;

    public InsetsAnimationCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onPrepare(InsetsAnimationState animation) {
    }

    public BoundsPair onStart(InsetsAnimationState animation, BoundsPair bounds) {
        return bounds;
    }

    public abstract WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations);

    public void onEnd(InsetsAnimationState animation) {
    }
}
