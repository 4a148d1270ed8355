/*
 * Holds one single-argument callback over a stored DriverAppState, with three behaviours picked by
 * index. Index 0 keeps an order whose status fits the selected tab. Index 1 keeps an order
 * belonging to the selected account. Other indexes fill a list scope from the notice fields. State
 * fields are read at call time, not at construction.
 */
package app.ui;

import java.util.List;
import app.order.Order;
import app.order.OrderStatus;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class OrderListContent implements T2.c_2 {
    public final int index;
    public final DriverAppState state;

    public OrderListContent(DriverAppState driverAppState, int i) {
        this.index = i;
        this.state = driverAppState;
    }

    @Override
    public final Object h(Object obj) {
        int i = this.index;
        // Starts false, so a predicate branch answers false unless a match sets it.
        boolean z = false;
        DriverAppState driverAppState = this.state;
        switch (i) {
            case 0:
                Order order = (Order) obj;
                Intrinsics.checkNotNullParameter(order, "order");
                OrderStatus orderStatus = order.status;
                // Tab ordinal 0 accepts NEW or UNKNOWN, 1 accepts IN_PROGRESS and 2 accepts
                // COMPLETED. Ordinal 3 accepts nothing and returns false, and any other ordinal
                // throws an F2.d_2 built with 0.
                int ordinal = driverAppState.selectedTab.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new F2.d_2(0);
                            }
                        } else if (orderStatus == OrderStatus.COMPLETED) {
                            z = true;
                        }
                    } else if (orderStatus == OrderStatus.IN_PROGRESS) {
                        z = true;
                    }
                } else if (orderStatus == OrderStatus.NEW || orderStatus == OrderStatus.UNKNOWN) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                Order order2 = (Order) obj;
                Intrinsics.checkNotNullParameter(order2, "order");
                String str = driverAppState.selectedAccountId;
                // A null selectedAccountId matches every order. Otherwise userId must equal it, so
                // a null userId then never matches.
                if (str == null || Intrinsics.areEqual(order2.userId, str)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                w.f_2 lazyListScope = (w.f_2) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                boolean z2 = driverAppState.noticeLoading;
                List list = driverAppState.notices;
                // Loading wins over error, and error wins over content. The partial-failure item
                // and the notices are added only when neither loading nor error is set.
                if (z2) {
                    w.f_2.a(lazyListScope, AlertDialogs.markerStyle, 3);
                } else if (driverAppState.noticeError != null) {
                    w.f_2.a(lazyListScope, new b0.f_2(933438981, true, new ButtonLabelContent(driverAppState, 5)), 3);
                } else {
                    // This item is added before the list, not in place of it, so it precedes
                    // either the empty-state item or the notice rows.
                    if (driverAppState.noticePartialFailure) {
                        w.f_2.a(lazyListScope, AlertDialogs.sectionLambda40, 3);
                    }
                    if (list.isEmpty()) {
                        w.f_2.a(lazyListScope, new b0.f_2(-919251465, true, new ButtonLabelContent(driverAppState, 6)), 3);
                    } else {
                        OrderListItemDefaults defaults = OrderListItemDefaults.INSTANCE;
                        // Adds one entry per notice, passing the same list to both ListItemLookup
                        // instances and to OrderItemContent.
                        lazyListScope.b(list.size(), new ListItemLookup(3, list), new ListItemLookup(list, 4, false), new b0.f_2(802480018, true, new OrderItemContent(list)));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
