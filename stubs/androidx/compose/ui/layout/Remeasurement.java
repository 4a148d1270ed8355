// Stands in for Compose ui's Remeasurement: a handle that asks a layout to measure again (k = forceRemeasure).
package androidx.compose.ui.layout;

public interface Remeasurement {
    void forceRemeasure();

    default void k() {
        forceRemeasure();
    }
}
