/*
 * Pairs an entitlement with its signature string; equality needs both to match, with the
 * entitlement compared through its own equals.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class RawEntitlement {
    public final Entitlement entitlement;
    public final String signature;

    public RawEntitlement(Entitlement entitlement, String signature) {
        this.entitlement = entitlement;
        this.signature = signature;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RawEntitlement)) {
            return false;
        }
        RawEntitlement rawEntitlement = (RawEntitlement) obj;
        return Intrinsics.areEqual(this.entitlement, rawEntitlement.entitlement) && Intrinsics.areEqual(this.signature, rawEntitlement.signature);
    }

    public int hashCode() {
        // Both fields are dereferenced, so hashing needs them non-null. Example: an entitlement
        // hash of 1 and signature "a" (97) give 1*31 + 97 = 128.
        return this.signature.hashCode() + (this.entitlement.hashCode() * 31);
    }

    public String toString() {
        return "V2RawEntitlement(entitlement=" + this.entitlement + ", signature=" + this.signature + ")";
    }
}
