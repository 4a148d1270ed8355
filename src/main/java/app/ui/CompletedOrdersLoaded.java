/*
 * Value object wrapping a list of orders. It rejects a null list at construction and bases
 * equality, hash and text form on that list alone.
 */
package app.ui;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedOrdersLoaded implements OrderScreenAction {
    public final List orders;

    public CompletedOrdersLoaded(List orders2) {
        // checkNotNullParameter throws when the list is null and names the parameter orders in the
        // error. An empty list is accepted.
        Intrinsics.checkNotNullParameter(orders2, "orders");
        this.orders = orders2;
    }

    public List getOrders() {
        return this.orders;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedOrdersLoaded)) {
            return false;
        }
        CompletedOrdersLoaded completedOrdersLoaded = (CompletedOrdersLoaded) other;
        // Lists are compared through List.equals, so two distinct lists holding equal orders in
        // the same sequence match.
        if (!Intrinsics.areEqual(this.orders, completedOrdersLoaded.orders)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.orders.hashCode();
    }

    @Override
    public String toString() {
        return "CompletedOrdersLoaded(orders=" + this.orders + ")";
    }
}
