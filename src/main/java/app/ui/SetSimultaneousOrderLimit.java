/*
 * Immutable UI event carrying a single int value, with equality and hashing based on that value
 * alone.
 */
package app.ui;

import util.HashUtils;

public final class SetSimultaneousOrderLimit implements UiEvent {
    public final int value;

    public SetSimultaneousOrderLimit(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetSimultaneousOrderLimit)) return false;
        SetSimultaneousOrderLimit that = (SetSimultaneousOrderLimit) other;
        return value == that.value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so an event with value 3 hashes to 3.
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        // Builds the text through HashUtils.wrapInt, with the class prefix and a closing
        // parenthesis.
        return HashUtils.wrapInt(value, "SetSimultaneousOrderLimit(value=", ")");
    }
}
