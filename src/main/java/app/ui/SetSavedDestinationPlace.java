/*
 * Pairs an int index with a non-null String value as an AppAction, comparing and hashing on both
 * fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SetSavedDestinationPlace implements AppAction {
    public final int index;
    public final String value;

    public SetSavedDestinationPlace(int index, String value) {
        // Only value is checked for null. index is a primitive, so any int, negative included, is
        // accepted.
        Intrinsics.checkNotNullParameter(value, "value");
        this.index = index;
        this.value = value;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSavedDestinationPlace)) {
            return false;
        }
        SetSavedDestinationPlace other = (SetSavedDestinationPlace) obj;
        // The index is compared first, so two actions with different indexes are unequal before
        // their values are looked at.
        if (this.index != other.index) {
            return false;
        }
        return Intrinsics.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // Example: index 2 and value "A" give 65 + 2 * 31 = 127. Because the index is weighted by
        // 31, the same value at different indexes usually hashes differently.
        return this.value.hashCode() + (Integer.hashCode(this.index) * 31);
    }

    @Override
    public final String toString() {
        return "SetSavedDestinationPlace(index=" + this.index + ", value=" + this.value + ")";
    }
}
