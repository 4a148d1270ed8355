// Stands in for androidx.core.view.WindowInsetsAnimationCompat.Impl30's bounds helpers.
package platform;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class PlatformInsetsHelper {
    private PlatformInsetsHelper() {
    }

    public static void ensureInit() {
    }

    public static WindowInsetsAnimation.Bounds toBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }
}
