package app.ui;

import java.util.List;

public final class CompletedOrdersLoaded implements OrderScreenAction {
    public final List orders;

    public CompletedOrdersLoaded(List orders2) {
        U2.j_2.e(orders2, "orders");
        // The list is stored as given, not copied, so later changes to the caller's list show in
        // equals, hashCode and toString.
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
        if (!U2.j_2.a(this.orders, completedOrdersLoaded.orders)) {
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
