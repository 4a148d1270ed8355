/*
 * Holds a cancel availability time and an allowed flag, either of which may be null; equality and
 * hashing are null-tolerant.
 */
package app.pririmex;

import kotlin.jvm.internal.Intrinsics;

public final class PririmexCancellationPolicy {
    public final String availableTime;
    public final Boolean allowed;

    public PririmexCancellationPolicy(String availableTime, Boolean allowed) {
        this.availableTime = availableTime;
        this.allowed = allowed;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PririmexCancellationPolicy)) {
            return false;
        }
        PririmexCancellationPolicy pririmexCancellationPolicy = (PririmexCancellationPolicy) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two policies that both lack a value
        // still match.
        return Intrinsics.areEqual(this.availableTime, pririmexCancellationPolicy.availableTime) && Intrinsics.areEqual(this.allowed, pririmexCancellationPolicy.allowed);
    }

    public final int hashCode() {
        String str = this.availableTime;
        // Each null field contributes 0 and the first field is weighted by 31, so an all-null
        // policy hashes to 0.
        int hash = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.allowed;
        return hash + (bool != null ? bool.hashCode() : 0);
    }

    public final String toString() {
        return "PririmexCancellationPolicy(availableTime=" + this.availableTime + ", allowed=" + this.allowed + ")";
    }
}
