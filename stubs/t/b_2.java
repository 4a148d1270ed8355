// Stands in for Compose foundation's internal precondition helpers under their short name; c = throwIllegalStateException.
package t;

public final class b_2 {
    private b_2() {
    }

    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
