/*
 * Successful authentication outcome holding the member's name and a masked phone number; equality
 * is by both values.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class Authenticated implements AuthResult {
    public final String memberName;
    /**
     * Nullable: hashCode maps null to 0, and equals compares it null-safely.
     */
    public final String phoneMasked;

    public Authenticated(String memberName, String phoneMasked) {
        this.memberName = memberName;
        this.phoneMasked = phoneMasked;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Authenticated)) {
            return false;
        }
        Authenticated authenticated = (Authenticated) obj;
        return Intrinsics.areEqual(this.memberName, authenticated.memberName) && Intrinsics.areEqual(this.phoneMasked, authenticated.phoneMasked);
    }

    public int hashCode() {
        // Example: memberName "a" (hash 97) with no phone gives 97*31 + 0 = 3007.
        int hashCode = this.memberName.hashCode() * 31;
        String phoneMasked = this.phoneMasked;
        return hashCode + (phoneMasked == null ? 0 : phoneMasked.hashCode());
    }

    public String toString() {
        return "Authenticated(memberName=" + this.memberName + ", phoneMasked=" + this.phoneMasked + ")";
    }
}
