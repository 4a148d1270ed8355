/*
 * Immutable result value carrying a message and whether the step may be retried; equality and
 * hashing cover both fields, so two instances with the same text and flag are interchangeable as
 * map keys or in comparisons.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRequired implements ActionResult {
    public final String message;
    public final boolean retryable;

    public ActionRequired(String message, boolean retryable) {
        this.message = message;
        this.retryable = retryable;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionRequired)) {
            return false;
        }
        ActionRequired actionRequired = (ActionRequired) obj;
        return Intrinsics.areEqual(this.message, actionRequired.message) && this.retryable == actionRequired.retryable;
    }

    public int hashCode() {
        // Example: message "a" (hash 97) with retryable true gives 97*31 + 1231 = 4238; with
        // false, 1237 is added instead.
        return Boolean.hashCode(this.retryable) + (this.message.hashCode() * 31);
    }

    public String toString() {
        return "ActionRequired(message=" + this.message + ", retryable=" + this.retryable + ")";
    }
}
