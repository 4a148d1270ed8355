/*
 * Immutable UI event carrying a message and a flag for blocked account storage, compared and
 * hashed by both fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMessage implements UiEvent {
    public final boolean accountStorageBlocked;
    public final String message;

    /**
     * The single-argument form leaves accountStorageBlocked false.
     */
    public ShowMessage(String message) {
        this.message = message;
        this.accountStorageBlocked = false;
    }

    public ShowMessage(String message, boolean accountStorageBlocked) {
        this.message = message;
        this.accountStorageBlocked = accountStorageBlocked;
    }

    public final boolean getAccountStorageBlocked() {
        return accountStorageBlocked;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShowMessage) {
                ShowMessage that = (ShowMessage) other;
                if (!Intrinsics.areEqual(this.message, that.message)) return false;
                if (this.accountStorageBlocked != that.accountStorageBlocked) return false;
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // message is hashed without a null check, so hashing needs a non-null message. The flag
        // adds Boolean.hashCode, which is 1231 for true and 1237 for false, so a blocked event
        // hashes to 31*h+1231.
        int result = this.message.hashCode();
        result = (result * 31) + (Boolean.hashCode(this.accountStorageBlocked));
        return result;
    }

    @Override
    public String toString() {
        return "ShowMessage(message=" + this.message + ", accountStorageBlocked=" + this.accountStorageBlocked + ")";
    }
}
