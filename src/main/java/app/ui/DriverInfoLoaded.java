/*
 * Immutable UI event pairing a member name with a masked phone string, exposed through getters and
 * compared field by field.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DriverInfoLoaded implements UiEvent {
    public final String memberName;
    public final String phoneMasked;

    public DriverInfoLoaded(String memberName, String phoneMasked) {
        this.memberName = memberName;
        this.phoneMasked = phoneMasked;
    }

    public final String getMemberName() {
        return memberName;
    }

    public final String getPhoneMasked() {
        return phoneMasked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DriverInfoLoaded)) return false;
        DriverInfoLoaded that = (DriverInfoLoaded) other;
        // Both comparisons go through areEqual, which treats two nulls as equal.
        if (!Intrinsics.areEqual(memberName, that.memberName)) return false;
        if (!Intrinsics.areEqual(phoneMasked, that.phoneMasked)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike phoneMasked, memberName has no null guard here, so hashing needs a non-null name.
        // A null phone leaves the hash at just 31 times the name hash.
        int result = memberName.hashCode();
        result = 31 * result + (phoneMasked == null ? 0 : phoneMasked.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DriverInfoLoaded(memberName=" + memberName + ", phoneMasked=" + phoneMasked + ")";
    }
}
