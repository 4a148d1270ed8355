/*
 * Checked exception carrying an UpdateFailureReason; its message is the reason's name, such as
 * APK_HASH_MISMATCH.
 */
package app.update;

import checks.Intrinsics;

public final class UpdateException extends Exception {
    public final UpdateFailureReason reason;

    public UpdateException(UpdateFailureReason reason2) {
        super(reason2.name());
        Intrinsics.checkNotNullParameter(reason2, "reason");
        this.reason = reason2;
    }
}
