package callbacks;

import app.order.Order;
import app.throttle.OrderThrottle;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Entry predicates chosen by kind. Kind 13 prunes a tracked route (key to tracked order) whose
 * orders are observed but none of them is still a new, unmatched order; a route not observed at
 * all is kept.
 */
public final class SwitchPredicate implements Function1<Object, Boolean> {
    public final int kind;
    public final Map ordersByRoute;
    public final OrderThrottle throttle;

    public SwitchPredicate(int kind, Map ordersByRoute, OrderThrottle throttle) {
        this.kind = kind;
        this.ordersByRoute = ordersByRoute;
        this.throttle = throttle;
    }

    @Override
    public Boolean invoke(Object argument) {
        Map.Entry entry = (Map.Entry) argument;
        List group = (List) ordersByRoute.get(entry.getKey());
        if (group == null) {
            return false;
        }
        for (Object order : group) {
            if (throttle.isNewOrderUnmatched((Order) order)) {
                return false;
            }
        }
        return true;
    }
}
