/*
 * A UI event turning one account on or off. Events match when the account ids agree under
 * NullChecks.areEqual and the flags are equal. hashCode is accountId.hashCode() times 31 plus
 * Boolean.hashCode(enabled), which is 1231 for true and 1237 for false, so accountId must be
 * non-null to hash.
 */
package app.ui;

import lib.jvm.NullChecks;

public final class SetAccountEnabledEvent implements UiEvent {
    public final String accountId;
    public final boolean enabled;

    public SetAccountEnabledEvent(String str, boolean z) {
        this.accountId = str;
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetAccountEnabledEvent)) {
            return false;
        }
        SetAccountEnabledEvent setAccountEnabledEvent = (SetAccountEnabledEvent) other;
        return NullChecks.areEqual(this.accountId, setAccountEnabledEvent.accountId) && this.enabled == setAccountEnabledEvent.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled) + (this.accountId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SetAccountEnabled(accountId=" + this.accountId + ", enabled=" + this.enabled + ")";
    }
}
