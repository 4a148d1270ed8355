package app.update;

import checks.Intrinsics;

public final class UpdateException extends Exception {
    public final UpdateFailureReason reason;

    /**
     * The message is the reason's constant name, for example "APK_HASH_MISMATCH".
     */
    public UpdateException(UpdateFailureReason reason2) {
        Intrinsics.checkNotNullParameter(reason2, "reason");
        super(reason2.name());
        this.reason = reason2;
    }
}
