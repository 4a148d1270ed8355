// Stands in for androidx.core.view.SoftwareKeyboardControllerCompat's API 30 implementation (holds the view).
package app.insets;

import android.view.View;

public final class ImeInsetsController {
    public View view;

    public ImeInsetsController(int kind, View view) {
        this.view = view;
    }
}
