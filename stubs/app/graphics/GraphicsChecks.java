// Stands in for Compose ui-graphics' internal argument checks: fail throws IllegalArgumentException with the message.
package app.graphics;

public final class GraphicsChecks {
    private GraphicsChecks() {}

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
