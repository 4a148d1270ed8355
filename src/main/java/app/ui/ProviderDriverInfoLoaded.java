/*
 * UiEvent that carries a loaded ProviderDriverInfo together with an account label. It offers
 * getters and value-based equals, hashCode and toString.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderDriverInfoLoaded implements UiEvent {
    public final ProviderDriverInfo info;
    public final String accountLabel;

    public ProviderDriverInfoLoaded(ProviderDriverInfo info, String accountLabel) {
        this.info = info;
        this.accountLabel = accountLabel;
    }

    public final String getAccountLabel() {
        return this.accountLabel;
    }

    public final ProviderDriverInfo getInfo() {
        return this.info;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProviderDriverInfoLoaded)) {
            return false;
        }
        ProviderDriverInfoLoaded other = (ProviderDriverInfoLoaded) object;
        if (!Intrinsics.areEqual(this.info, other.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountLabel, other.accountLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both info and accountLabel are dereferenced, so neither may be null here. info's own
        // hashCode folds its seven fields, and the result is that hash times 31 plus the label
        // hash, for example 10*31+4 = 314.
        int result = this.info.hashCode() * 31;
        return this.accountLabel.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ProviderDriverInfoLoaded(info=" + this.info + ", accountLabel=" + this.accountLabel + ")";
    }
}
