/*
 * Order predicates over one fixed ProviderAuthorizationSnapshot, chosen by the kind passed to the
 * constructor. Kind 0 accepts orders whose user holds every autoModeStates action on the order's
 * upper-cased provider id. Any other kind delegates to CollectionRules.isCollectable, which
 * instead requires orderAcceptStates and a new, valid order.
 */
package driver.collection;

import app.location.ProviderAuthorizationSnapshot;
import app.location.ProviderGrantScope;
import app.order.Order;
import com.galletix.driver.service.V2CollectionService;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class OrderAuthorizationFilter implements Function1 {
    public final int kind;
    public final ProviderAuthorizationSnapshot authorization;

    public OrderAuthorizationFilter(ProviderAuthorizationSnapshot providerAuthorizationSnapshot, int kind) {
        this.kind = kind;
        this.authorization = providerAuthorizationSnapshot;
    }

    @Override
    public final Object invoke(Object value) {
        Order order = (Order) value;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(order, "order");
                String userId = order.userId;
                // An order without a userId is rejected before any grant lookup.
                if (userId == null) {
                    return false;
                }
                Map grants = this.authorization.grants;
                String upperCase = order.providerId.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                Set set = (Set) grants.get(new ProviderGrantScope(userId, upperCase));
                if (set == null) {
                    // No grant entry becomes an empty set, which fails containsAll because
                    // autoModeStates is non-empty.
                    set = SetsKt.emptySet();
                }
                return Boolean.valueOf(set.containsAll((Collection) CollectionRules.autoModeStates));
            default:
                Object serviceState = V2CollectionService.Companion.getState();
                Intrinsics.checkNotNullParameter(order, "order");
                return Boolean.valueOf(CollectionRules.isCollectable(order, this.authorization));
        }
    }
}
