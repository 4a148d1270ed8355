// Stands in for androidx.core.os.BuildCompat's SDK extension query.
package platform;

import android.os.ext.SdkExtensions;

public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static int registerExtension(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
