/*
 * A UI event holding the message reported when an app update finishes. Equality goes through
 * NullChecks.areEqual on the message, while hashCode calls message.hashCode() directly, so hashing
 * needs a non-null message.
 */
package app.ui;

import lib.jvm.NullChecks;
import lib.strings.HashUtils;

public final class AppUpdateFinishedEvent implements UiEvent {
    public final String message;

    public AppUpdateFinishedEvent(String str) {
        this.message = str;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppUpdateFinishedEvent)) {
            return false;
        }
        return NullChecks.areEqual(this.message, ((AppUpdateFinishedEvent) other).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // The text is assembled by HashUtils.wrap from the prefix, the message and the closing
        // parenthesis.
        return HashUtils.wrap("AppUpdateFinished(message=", this.message, ")");
    }
}
