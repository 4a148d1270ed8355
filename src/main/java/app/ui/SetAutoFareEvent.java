/*
 * A UI event setting the auto fare amount as a long. Equality compares the raw values, and
 * Long.hashCode folds the upper and lower 32 bits together, e.g. 1 and 4294967296 both hash to 1.
 */
package app.ui;

public final class SetAutoFareEvent implements UiEvent {
    public final long value;

    public SetAutoFareEvent(long j) {
        this.value = j;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetAutoFareEvent)) {
            return false;
        }
        return this.value == ((SetAutoFareEvent) other).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "SetAutoFare(value=" + this.value + ")";
    }
}
