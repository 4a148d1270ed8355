// Stands in for androidx.core.view.WindowInsetsCompat over the platform WindowInsets.
package app.insets;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsCompat {
    public final WindowInsetsImpl impl;

    WindowInsetsCompat(WindowInsets insets) {
        this.impl = new WindowInsetsImpl(insets);
    }

    /**
     * Ignores view; androidx copies root insets and bounds from it when attached.
     */
    public static WindowInsetsCompat fromWindowInsets(View view, WindowInsets insets) {
        if (insets == null) throw new NullPointerException("insets");
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return impl.platform;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && impl.platform.equals(((WindowInsetsCompat) o).impl.platform);
    }

    @Override
    public int hashCode() {
        return impl.platform.hashCode();
    }
}
