// Stands in for androidx.core.view.WindowInsetsControllerCompat (Impl30/Impl35 setAppearanceLightStatusBars).
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static void setLightStatusBars30(Window window, boolean light) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            controller.setSystemBarsAppearance(light ? flag : 0, flag);
        }
    }

    public static void setLightStatusBars35(Window window, boolean light) {
        setLightStatusBars30(window, light);
    }
}
