// Stands in for androidx.core's BuildCompat extension query under a short name: registerExtension is SdkExtensions.getExtensionVersion.
package platform;

public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static int registerExtension(int extension) {
        return android.os.ext.SdkExtensions.getExtensionVersion(extension);
    }
}
