// Stands in for Compose runtime's diagnostic log (a warning before a composition-local default fails).
package runtime;

public final class ComposeDiagnostics {
    private ComposeDiagnostics() {}

    public static void warn(String message) {
        android.util.Log.w("ComposeRuntime", message);
    }
}
