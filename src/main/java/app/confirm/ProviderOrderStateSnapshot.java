/*
 * Pairs a ProviderOrderState with an optional raw provider state code and compares the pair by
 * value. Neither argument is null-checked, yet hashCode dereferences state, so a snapshot with a
 * null state fails when hashed.
 */
package app.confirm;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class ProviderOrderStateSnapshot {
    public final ProviderOrderState state;
    public final String providerStateCode;

    public ProviderOrderStateSnapshot(ProviderOrderState state, String providerStateCode) {
        this.state = state;
        this.providerStateCode = providerStateCode;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProviderOrderStateSnapshot)) return false;
        ProviderOrderStateSnapshot other = (ProviderOrderStateSnapshot) o;
        return this.state == other.state && Intrinsics.areEqual(this.providerStateCode, other.providerStateCode);
    }

    public int hashCode() {
        // A snapshot is always authoritative, so the flag hashes as a constant true.
        int result2 = HashUtils.mixBoolean(this.state.hashCode() * 31, 31, true);
        String str = this.providerStateCode;
        return result2 + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        // authoritative=true is a literal with no field behind it. It appears only in this text
        // and plays no part in equals.
        return "ProviderOrderStateSnapshot(state=" + this.state + ", authoritative=true, providerStateCode=" + this.providerStateCode + ")";
    }
}
