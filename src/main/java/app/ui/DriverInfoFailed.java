/*
 * Immutable UI event carrying a failure message; two events are equal only when their messages
 * match.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class DriverInfoFailed implements UiEvent {
    public final String message;

    public DriverInfoFailed(String message) {
        // Rejects a null message up front, which lets hashCode call message.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DriverInfoFailed)) return false;
        DriverInfoFailed that = (DriverInfoFailed) other;
        return Intrinsics.areEqual(message, that.message);
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return HashUtils.concat("DriverInfoFailed(message=", message, ")");
    }
}
