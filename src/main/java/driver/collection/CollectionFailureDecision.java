/*
 * Describes how a collection failure is handled: whether to retry, the message to show, an
 * optional limit on consecutive retries, the message once retrying ends, and an optional title.
 * The constructor takes the last three from a bit mask instead of direct arguments. equals,
 * hashCode and toString cover all five fields.
 */
package driver.collection;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionFailureDecision {
    public final boolean retry;
    public final String userMessage;
    /**
     * 3 unless bit 4 of the mask is set, in which case it is null.
     */
    public final Integer consecutiveRetryLimit;
    public final String terminalUserMessage;
    public final String userMessageTitle;

    // Bits of defaultMask decide the retry limit (4), the terminal message (8) and the title (16).
    public CollectionFailureDecision(boolean retry, String userMessage, String terminalUserMessage, int defaultMask) {
        // Example: mask 0 gives limit 3, the passed terminal message and the fixed title. Mask 28
        // (bits 4, 8 and 16 set) gives a null limit, userMessage as the terminal message, and a
        // null title.
        Integer defaultRetryLimit = 3;
        Integer retryLimit = (defaultMask & 4) != 0 ? null : defaultRetryLimit;
        // With bit 8 set, the terminalUserMessage argument is ignored.
        String terminalMessage = (defaultMask & 8) != 0 ? userMessage : terminalUserMessage;
        String title = (defaultMask & 16) == 0 ? "\uc5c5\ubb34 \uc2dc\uc791" : null;
        this.retry = retry;
        this.userMessage = userMessage;
        this.consecutiveRetryLimit = retryLimit;
        this.terminalUserMessage = terminalMessage;
        this.userMessageTitle = title;
    }

    public final String getTerminalUserMessage() {
        return this.terminalUserMessage;
    }

    public final String getUserMessage() {
        return this.userMessage;
    }

    public final String getUserMessageTitle() {
        return this.userMessageTitle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CollectionFailureDecision)) {
            return false;
        }
        if (this.retry != ((CollectionFailureDecision)object).retry) {
            return false;
        }
        // Both message strings are compared with equals directly and are expected to be non-null;
        // the nullable limit and title go through Intrinsics.areEqual.
        if (!this.userMessage.equals(((CollectionFailureDecision)object).userMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.consecutiveRetryLimit, ((CollectionFailureDecision)object).consecutiveRetryLimit)) {
            return false;
        }
        if (!this.terminalUserMessage.equals(((CollectionFailureDecision)object).terminalUserMessage)) {
            return false;
        }
        return Intrinsics.areEqual(this.userMessageTitle, ((CollectionFailureDecision)object).userMessageTitle) ? true : false;
    }

    public int hashCode() {
        // A null limit or title contributes 0 to the hash.
        int result = HashUtils.hashString(Boolean.hashCode(this.retry) * 31, this.userMessage, 31);
        Integer retryLimit = this.consecutiveRetryLimit;
        int v = HashUtils.hashString((result + (retryLimit == null ? 0 : retryLimit.hashCode())) * 31, this.terminalUserMessage, 31);
        String title = this.userMessageTitle;
        return v + (title != null ? title.hashCode() : 0);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("V2CollectionFailureDecision(retry=");
        stringBuilder.append(this.retry);
        stringBuilder.append(", userMessage=");
        stringBuilder.append(this.userMessage);
        stringBuilder.append(", consecutiveRetryLimit=");
        stringBuilder.append(this.consecutiveRetryLimit);
        stringBuilder.append(", terminalUserMessage=");
        stringBuilder.append(this.terminalUserMessage);
        stringBuilder.append(", userMessageTitle=");
        stringBuilder.append(this.userMessageTitle);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
