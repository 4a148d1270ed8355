package callbacks;

import app.order.Order;
import app.throttle.OrderThrottle;
import java.util.List;
import java.util.Map;

/**
 * Map-entry predicate; kind 13 prunes a tracked route of the order throttle: true when the route
 * is among the observed orders and none of them is still an unmatched new order.
 */
public final class SwitchPredicate implements kotlin.jvm.functions.Function1<Object, Boolean> {
    public final int kind;
    public final Map ordersByRoute;
    public final OrderThrottle throttle;

    public SwitchPredicate(int kind, Map ordersByRoute, OrderThrottle throttle) {
        this.kind = kind;
        this.ordersByRoute = ordersByRoute;
        this.throttle = throttle;
    }

    @Override
    public Boolean invoke(Object value) {
        List observed = (List) this.ordersByRoute.get(((Map.Entry) value).getKey());
        if (observed == null) {
            return false;
        }
        for (Object order : observed) {
            if (OrderThrottle.isNewOrderUnmatched((Order) order)) {
                return false;
            }
        }
        return true;
    }
}
