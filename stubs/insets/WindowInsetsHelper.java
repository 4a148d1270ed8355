// Stands in for androidx.core.view.WindowCompat (Api30Impl/Api35Impl setDecorFitsSystemWindows).
package insets;

import android.view.Window;

public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static void setDecorFitsSystemWindows30(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    public static void setDecorFitsSystemWindows35(Window window, boolean decorFitsSystemWindows) {
        setDecorFitsSystemWindows30(window, decorFitsSystemWindows);
    }
}
