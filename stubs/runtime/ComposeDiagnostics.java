// Stands in for Compose runtime's warning log.
package runtime;

public final class ComposeDiagnostics {
    public static void warn(String message) {
        android.util.Log.w("Compose", message);
    }
}
