/*
 * Immutable value object carrying one provider order id for a detail lookup. It checks the id at
 * construction, sets a fixed mode, and bases equality, hashing and text form on its fields.
 */
package app.pririmex;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;
import app.text.StringUtils;

public final class OrderDetailRequest {
    public final String mode;
    public final String providerOrderId;

    /**
     * A null id fails the Kotlin null check first. An id that StringUtils.isBlank rejects then
     * throws IllegalArgumentException, so no returned instance holds such an id.
     */
    public OrderDetailRequest(String providerOrderId) {
        Intrinsics.checkNotNullParameter(providerOrderId, "providerOrderId");
        this.providerOrderId = providerOrderId;
        this.mode = "N";
        if (StringUtils.isBlank(providerOrderId)) {
            throw new IllegalArgumentException("주문번호가 비어 있습니다.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderDetailRequest)) {
            return false;
        }
        OrderDetailRequest orderDetailRequest = (OrderDetailRequest) obj;
        // Both fields take part, but mode is always "N", so in practice two requests are equal
        // exactly when their ids are equal.
        return Intrinsics.areEqual(this.providerOrderId, orderDetailRequest.providerOrderId) && this.mode.equals(orderDetailRequest.mode);
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same two fields that equals compares, so equal requests get
        // equal hashes.
        return Integer.hashCode(0) + HashUtils.hashInt(0, HashUtils.hashString(this.providerOrderId.hashCode() * 31, this.mode, 31), 31);
    }

    @Override
    public final String toString() {
        return "PririmexOrderDetailRequest(providerOrderId=" + this.providerOrderId + ", mode=" + this.mode + ", x=" + 0 + ", y=" + 0 + ")";
    }
}
