// Stands in for androidx.core.view.WindowInsetsCompat.Impl (type masks are the platform's WindowInsets.Type bits).
package app.insets;

import android.view.WindowInsets;

import graphics.Insets;

public class WindowInsetsImpl {
    final WindowInsets platform;

    WindowInsetsImpl(WindowInsets platform) {
        this.platform = platform;
    }

    public Insets getInsets(int typeMask) {
        return Insets.toCompatInsets(platform.getInsets(typeMask));
    }
}
