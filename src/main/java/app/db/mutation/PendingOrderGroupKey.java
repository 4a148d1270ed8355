/*
 * Immutable composite key pairing an endpoint id with a provider order id, fit for grouping
 * entries of the same order in hash-based maps and sets. Both parts are required and never null.
 */
package app.db.mutation;

import kotlin.jvm.internal.Intrinsics;

public final class PendingOrderGroupKey {
    public final String endpointId;
    public final String providerOrderId;

    public PendingOrderGroupKey(String endpointId, String providerOrderId) {
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        Intrinsics.checkNotNullParameter(providerOrderId, "providerOrderId");
        this.endpointId = endpointId;
        this.providerOrderId = providerOrderId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingOrderGroupKey)) {
            return false;
        }
        PendingOrderGroupKey castedOther = (PendingOrderGroupKey)other;
        if (!Intrinsics.areEqual(this.endpointId, castedOther.endpointId)) {
            return false;
        }
        // Equal only when both parts match.
        return Intrinsics.areEqual(this.providerOrderId, castedOther.providerOrderId);
    }

    @Override
    public int hashCode() {
        // endpointId's hash times 31 plus providerOrderId's hash. For example, "a" and "b" hash to
        // 97 and 98, giving 97*31+98 = 3105. No null guard is needed because the constructor
        // rejects nulls.
        int result = this.endpointId.hashCode() * 31 + this.providerOrderId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "V2PendingOrderGroupKey(endpointId=" + this.endpointId + ", providerOrderId=" + this.providerOrderId + ")";
    }
}
