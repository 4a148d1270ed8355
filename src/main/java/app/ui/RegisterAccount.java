/*
 * UiEvent that holds a phone number and two consent flags, with value-based equals, hashCode and
 * toString.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterAccount implements UiEvent {
    public final String phoneNumber;
    public final boolean orderReadConsentAccepted;
    public final boolean orderActionConsentAccepted;

    public RegisterAccount(String phoneNumber, boolean orderReadConsentAccepted, boolean orderActionConsentAccepted) {
        this.phoneNumber = phoneNumber;
        this.orderReadConsentAccepted = orderReadConsentAccepted;
        this.orderActionConsentAccepted = orderActionConsentAccepted;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RegisterAccount)) {
            return false;
        }
        RegisterAccount other = (RegisterAccount) object;
        if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
            return false;
        }
        if (this.orderReadConsentAccepted != other.orderReadConsentAccepted) {
            return false;
        }
        // The last comparison is returned directly, so two instances are equal only when the phone
        // number and both flags all match.
        return this.orderActionConsentAccepted == other.orderActionConsentAccepted;
    }

    @Override
    public final int hashCode() {
        // phoneNumber must be non-null here. Boolean.hashCode gives 1231 for true and 1237 for
        // false. Example: phone hash 1, read consent true and action consent false give
        // (31+1231)*31 = 39122, then 39122+1237 = 40359.
        int result = (this.phoneNumber.hashCode() * 31 + Boolean.hashCode(this.orderReadConsentAccepted)) * 31;
        return Boolean.hashCode(this.orderActionConsentAccepted) + result;
    }

    @Override
    public final String toString() {
        // Prints the phone number in full, followed by both flags in declaration order.
        return "RegisterAccount(phoneNumber=" + this.phoneNumber + ", orderReadConsentAccepted="
                + this.orderReadConsentAccepted + ", orderActionConsentAccepted=" + this.orderActionConsentAccepted
                + ")";
    }
}
