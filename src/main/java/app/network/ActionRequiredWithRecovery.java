/*
 * Result value like a plain action-required message, but with an optional recovery step attached;
 * it implements AuthResult, so it goes where authentication outcomes are expected. Equality
 * compares the message null-safely, the retry flag numerically and the recovery action by
 * identity, which is exact for enum constants.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class ActionRequiredWithRecovery implements AuthResult {
    public final String message;
    public final boolean retryable;
    /**
     * May be null; hashCode counts a null action as 0, and equals treats two nulls as equal.
     */
    public final RecoveryAction recoveryAction;

    public ActionRequiredWithRecovery(String message, boolean retryable, RecoveryAction recoveryAction) {
        this.message = message;
        this.retryable = retryable;
        this.recoveryAction = recoveryAction;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionRequiredWithRecovery)) {
            return false;
        }
        ActionRequiredWithRecovery actionRequiredWithRecovery = (ActionRequiredWithRecovery) obj;
        return Intrinsics.areEqual(this.message, actionRequiredWithRecovery.message) && this.retryable == actionRequiredWithRecovery.retryable && this.recoveryAction == actionRequiredWithRecovery.recoveryAction;
    }

    public int hashCode() {
        // message is dereferenced here, so hashing needs a non-null message even though equals
        // tolerates null.
        int hash = HashUtils.combineBoolean(this.message.hashCode() * 31, 31, this.retryable);
        RecoveryAction recoveryAction = this.recoveryAction;
        return hash + (recoveryAction == null ? 0 : recoveryAction.hashCode());
    }

    public String toString() {
        return "ActionRequired(message=" + this.message + ", retryable=" + this.retryable + ", recoveryAction=" + this.recoveryAction + ")";
    }
}
