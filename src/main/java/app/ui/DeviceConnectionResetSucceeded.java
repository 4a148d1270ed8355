/*
 * Immutable UI event holding a member name and a masked phone string, with value-based equality
 * over both fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceConnectionResetSucceeded implements UiEvent {
    public final String memberName;
    public final String phoneMasked;

    public DeviceConnectionResetSucceeded(String memberName, String phoneMasked) {
        this.memberName = memberName;
        this.phoneMasked = phoneMasked;
    }

    public final String getPhoneMasked() {
        return phoneMasked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceConnectionResetSucceeded)) return false;
        DeviceConnectionResetSucceeded that = (DeviceConnectionResetSucceeded) other;
        // areEqual handles nulls, so two events whose fields are both null compare equal.
        if (!Intrinsics.areEqual(memberName, that.memberName)) return false;
        if (!Intrinsics.areEqual(phoneMasked, that.phoneMasked)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // memberName is dereferenced without a null check, so hashing needs a non-null name. A
        // null phoneMasked contributes 0, so a name with hash h and no phone hashes to 31*h.
        int result = memberName.hashCode();
        result = 31 * result + (phoneMasked == null ? 0 : phoneMasked.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DeviceConnectionResetSucceeded(memberName=" + memberName + ", phoneMasked=" + phoneMasked + ")";
    }
}
