/*
 * Carries one failure message as an AppAction value whose equality, hash and text all come from
 * that message.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceConnectionResetFailed implements AppAction {
    public final String message;

    public DeviceConnectionResetFailed(String message) {
        // Rejecting null here lets equals and hashCode read message with no null check of their
        // own.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceConnectionResetFailed)) {
            return false;
        }
        // Apart from identity, two instances are equal only when their messages are equal.
        return Intrinsics.areEqual(this.message, ((DeviceConnectionResetFailed) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return F1.b_2.y("DeviceConnectionResetFailed(message=", this.message, ")");
    }
}
