// Stands in for androidx.core.view.WindowInsetsCompat.BuilderImpl (copies insets through WindowInsets.Builder).
package app.insets;

import android.view.WindowInsets;

public class CAndroidInsets {
    final WindowInsets.Builder builder;

    public CAndroidInsets(WindowInsetsCompat insets) {
        this.builder = new WindowInsets.Builder(insets.toWindowInsets());
    }

    public CAndroidInsets setInsets(int typeMask, graphics.Insets insets) {
        builder.setInsets(typeMask, insets.toPlatformInsets());
        return this;
    }

    public WindowInsetsCompat build() {
        return new WindowInsetsCompat(builder.build());
    }
}
