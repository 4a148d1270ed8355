// Stands in for Compose ui-unit's Constraints: min/max width and height packed in one long.
package app.metrics;

public final class PackedConstraints {
    public final long value;

    public PackedConstraints(long value) {
        this.value = value;
    }
}
