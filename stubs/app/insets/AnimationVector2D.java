// Stands in for androidx.core.view.ViewCompat's getRootWindowInsets helper.
package app.insets;

import android.view.View;
import android.view.WindowInsets;

public final class AnimationVector2D {
    private AnimationVector2D() {
    }

    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : WindowInsetsCompat.fromWindowInsets(view, insets);
    }
}
