/*
 * Holds the parsed orders and two boolean flags. The class compares and hashes by value across all
 * three fields, so two results with equal order lists and matching flags are equal.
 */
package app.pririmex;

import app.order.Order;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OrderReadResult {
    public final List<Order> orders;
    public final boolean snapshotResponded;
    public final boolean workStartPromptReceived;

    public OrderReadResult(List<Order> orders, boolean snapshotResponded, boolean workStartPromptReceived) {
        this.orders = orders;
        this.snapshotResponded = snapshotResponded;
        this.workStartPromptReceived = workStartPromptReceived;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderReadResult)) {
            return false;
        }
        OrderReadResult orderReadResult = (OrderReadResult) obj;
        // The orders are compared with Intrinsics.areEqual, which delegates to the list's own
        // equals.
        return Intrinsics.areEqual(this.orders, orderReadResult.orders) && this.snapshotResponded == orderReadResult.snapshotResponded && this.workStartPromptReceived == orderReadResult.workStartPromptReceived;
    }

    @Override
    public final int hashCode() {
        // The three field hashes are folded with the usual multiplier of 31, which keeps the
        // result consistent with equals.
        return (((this.orders.hashCode() * 31) + Boolean.hashCode(this.snapshotResponded)) * 31) + Boolean.hashCode(this.workStartPromptReceived);
    }

    @Override
    public final String toString() {
        return "PririmexOrderReadResult(orders=" + this.orders + ", snapshotResponded=" + this.snapshotResponded + ", workStartPromptReceived=" + this.workStartPromptReceived + ")";
    }
}
