/*
 * On class load, sets BASE_EXTENSION to 0 and, on API 30 or higher, passes 30, 31, 33 and 1000000
 * to WindowInsetsHelper.registerExtension in that order; below API 30 nothing is registered.
 */
package app.compat;

import android.os.Build;

import platform.WindowInsetsHelper;

/** Queries the SDK extension versions once on API 30 and above. */
public abstract class SdkExtensionInit {
    public static final int
            BASE_EXTENSION;
    static{
        BASE_EXTENSION = 0;

        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsHelper.registerExtension(30);
        }

        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsHelper.registerExtension(31);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsHelper.registerExtension(33);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsHelper.registerExtension(1000000);
        }
    }
}
