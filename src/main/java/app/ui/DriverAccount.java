/*
 * Immutable record of one driver account: identifier, label, enabled flag, masked phone and two
 * consent flags. The constructor checks only label for null. withEnabled returns a changed copy
 * and never mutates the source. equals compares all six fields, and hashCode folds them together
 * with multiplier 31.
 */
package app.ui;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DriverAccount {
    public final boolean enabled;
    public final String id;
    public final String label;
    public final boolean orderActionConsentGranted;
    public final boolean orderReadConsentGranted;
    public final String phoneMasked;

    public DriverAccount(String id2, String label2, boolean enabled2, String phoneMasked2, boolean orderReadConsentGranted2, boolean orderActionConsentGranted2) {
        // Fails before any field is assigned when label is null.
        Intrinsics.checkNotNullParameter(label2, "label");
        this.id = id2;
        this.label = label2;
        this.enabled = enabled2;
        this.phoneMasked = phoneMasked2;
        this.orderReadConsentGranted = orderReadConsentGranted2;
        this.orderActionConsentGranted = orderActionConsentGranted2;
    }

    // Copy of the account with only the enabled flag replaced
    public static DriverAccount withEnabled(DriverAccount driverAccount, boolean enabled2) {
        // Reads every field except enabled from the source and passes the new flag in its place,
        // so the source object keeps its old value.
        String id2 = driverAccount.id;
        String label2 = driverAccount.label;
        String phoneMasked2 = driverAccount.phoneMasked;
        boolean orderReadConsentGranted2 = driverAccount.orderReadConsentGranted;
        boolean orderActionConsentGranted2 = driverAccount.orderActionConsentGranted;
        // label comes from an existing instance, which already passed the same check in its own
        // constructor.
        Intrinsics.checkNotNullParameter(label2, "label");
        return new DriverAccount(id2, label2, enabled2, phoneMasked2, orderReadConsentGranted2, orderActionConsentGranted2);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriverAccount)) {
            return false;
        }
        DriverAccount driverAccount = (DriverAccount) other;
        // id, label and phoneMasked go through Intrinsics.areEqual, which treats two nulls as
        // equal. The three booleans are compared directly with !=.
        if (!Intrinsics.areEqual(this.id, driverAccount.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, driverAccount.label)) {
            return false;
        }
        if (this.enabled != driverAccount.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneMasked, driverAccount.phoneMasked)) {
            return false;
        }
        if (this.orderReadConsentGranted != driverAccount.orderReadConsentGranted) {
            return false;
        }
        if (this.orderActionConsentGranted != driverAccount.orderActionConsentGranted) {
            return false;
        }
        return true;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getPhoneMasked() {
        return this.phoneMasked;
    }

    @Override
    public int hashCode() {
        // Starts from id's hash times 31, then hands label and enabled to the HashUtils helpers
        // with 31 as the multiplier argument.
        int c = HashUtils.addBooleanHash(HashUtils.addStringHash(this.id.hashCode() * 31, this.label, 31), 31, this.enabled);
        String str = this.phoneMasked;
        // A null phoneMasked adds 0. The running value is multiplied by 31 before
        // orderReadConsentGranted is folded in. orderActionConsentGranted's Boolean.hashCode (1231
        // for true, 1237 for false) is added last, with no further multiply.
        return Boolean.hashCode(this.orderActionConsentGranted) + HashUtils.addBooleanHash((c + (str == null ? 0 : str.hashCode())) * 31, 31, this.orderReadConsentGranted);
    }

    @Override
    public String toString() {
        String str = this.id;
        String str2 = this.label;
        boolean z = this.enabled;
        String str3 = this.phoneMasked;
        boolean z2 = this.orderReadConsentGranted;
        boolean z3 = this.orderActionConsentGranted;
        // Fields are written in the order id, label, enabled, phoneMasked,
        // orderReadConsentGranted, orderActionConsentGranted, and the text is closed by a
        // parenthesis.
        StringBuilder r = HashUtils.startBuilder("DriverAccount(id=", str, ", label=", str2, ", enabled=");
        r.append(z);
        r.append(", phoneMasked=");
        r.append(str3);
        r.append(", orderReadConsentGranted=");
        r.append(z2);
        r.append(", orderActionConsentGranted=");
        r.append(z3);
        r.append(")");
        return r.toString();
    }
}
