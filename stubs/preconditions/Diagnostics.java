// Stands in for Compose's precondition reporting: the message is logged and the caller goes on.
package preconditions;

public final class Diagnostics {
    public static void report(String message) {
        android.util.Log.w("Compose", message);
    }
}
