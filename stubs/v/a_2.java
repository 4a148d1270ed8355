// Stands in for androidx.compose.foundation.layout.internal.InlineClassHelperKt under its short name (a = throwIllegalArgumentException).
package v;

public final class a_2 {
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
