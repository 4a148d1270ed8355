/*
 * Wraps one long as an OrderScreenAction value that compares by that value and hashes it with
 * Long.hashCode, so equal values give equal hashes.
 */
package app.ui;

public final class SetListFare implements OrderScreenAction {
    public final long value;

    public SetListFare(long j) {
        this.value = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetListFare)) {
            return false;
        }
        return this.value == ((SetListFare)obj).value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // XORs the high and low 32 bits; for example, 5L gives 5, and -1L gives 0.
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "SetListFare(value=" + this.value + ")";
    }
}
