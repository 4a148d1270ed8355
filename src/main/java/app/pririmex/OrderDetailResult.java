/*
 * Immutable value holding the outcome of an order detail call: whether a response arrived, whether
 * it matched the requested order, and an optional completion value. The three-argument constructor
 * sets every field, and the one-argument form fills in defaults when only the response flag is
 * known.
 */
package app.pririmex;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class OrderDetailResult {
    /**
     * Nullable; equals uses a null-aware comparison and hashCode maps null to 0, so a result
     * without this value still compares and hashes normally.
     */
    public final String completionAuxValue;
    public final boolean requestedOrderMatched;
    public final boolean responded;

    public OrderDetailResult(String completionAuxValue, boolean responded, boolean requestedOrderMatched) {
        this.responded = responded;
        this.requestedOrderMatched = requestedOrderMatched;
        this.completionAuxValue = completionAuxValue;
    }

    /**
     * Delegates with a null value and requestedOrderMatched false, so new OrderDetailResult(true)
     * equals new OrderDetailResult(null, true, false).
     */
    public OrderDetailResult(boolean responded) {
        this(null, responded, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderDetailResult)) {
            return false;
        }
        OrderDetailResult orderDetailResult = (OrderDetailResult) obj;
        return this.responded == orderDetailResult.responded && this.requestedOrderMatched == orderDetailResult.requestedOrderMatched && Intrinsics.areEqual(this.completionAuxValue, orderDetailResult.completionAuxValue);
    }

    @Override
    public final int hashCode() {
        int result = HashUtils.hashBoolean(Boolean.hashCode(this.responded) * 31, 31, this.requestedOrderMatched);
        String str = this.completionAuxValue;
        // A null completionAuxValue adds 0 instead of calling hashCode on it, which avoids a
        // NullPointerException.
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PririmexOrderDetailResult(responded=");
        sb.append(this.responded);
        sb.append(", requestedOrderMatched=");
        sb.append(this.requestedOrderMatched);
        sb.append(", completionAuxValue=");
        return HashUtils.appendAndBuild(sb, this.completionAuxValue, ")");
    }
}
