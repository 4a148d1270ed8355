/*
 * Checks the collection rules against a provider authorization snapshot: whether a single order
 * may be collected, which provider endpoints auto mode and tracking resolve from the configured
 * accounts, and an order's route key. The snapshot gives u1 on KOREA the retake actions and u2 on
 * WOORI the auto-accept actions, so each assertion turns on which account, provider and action
 * pair holds a grant.
 */
package driver.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.location.ProviderAction;
import app.location.ProviderAuthorizationSnapshot;
import app.location.ProviderGrantScope;
import app.order.Order;
import app.order.OrderStatus;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class CollectionRulesTest {
    /**
     * Only the account, provider, provider order id and status vary; every other argument is fixed
     * or null.
     */
    private static Order order(String userId, String provider, String providerOrderId, OrderStatus status) {
        return new Order("id", userId, provider, providerOrderId, status, null, null, null, null, null, null, null, null, null,
                "10", null, null, null, null, null, null, null, null, null, null, null, null, 0);
    }

    private static ProviderAuthorizationSnapshot grants(Map<ProviderGrantScope, Set<ProviderAction>> grants) {
        return new ProviderAuthorizationSnapshot(grants, true, true, false, Long.MAX_VALUE, 1L, "ref", "v1", null);
    }

    @Test
    public void grantScopesDecideWhichOrdersAndAccountsAutoModeMayUse() {
        Set<ProviderAction> retake = EnumSet.of(ProviderAction.ORDER_ACCEPT, ProviderAction.ORDER_CONFIRM, ProviderAction.AUTO_REACCEPT);
        Set<ProviderAction> auto = EnumSet.of(ProviderAction.ORDER_ACCEPT, ProviderAction.ORDER_CONFIRM, ProviderAction.AUTO_ACCEPT);
        ProviderAuthorizationSnapshot snapshot = grants(Map.of(
                new ProviderGrantScope("u1", "KOREA"), retake,
                new ProviderGrantScope("u2", "WOORI"), auto));

        // A retake needs AUTO_REACCEPT on the order's own account and provider (provider matched upper-cased).
        assertTrue(CollectionRules.isCollectable(order("u1", "korea", "77", OrderStatus.NEW), snapshot));
        // u2 holds AUTO_ACCEPT but not AUTO_REACCEPT, so its NEW order is not collectable.
        assertFalse(CollectionRules.isCollectable(order("u2", "WOORI", "77", OrderStatus.NEW), snapshot));
        // The right grant is not enough without NEW status.
        assertFalse(CollectionRules.isCollectable(order("u1", "KOREA", "77", OrderStatus.IN_PROGRESS), snapshot));
        // u1 has no grant for the OTHER provider.
        assertFalse(CollectionRules.isCollectable(order("u1", "OTHER", "77", OrderStatus.NEW), snapshot));

        // Auto mode resolves the endpoints granted AUTO_ACCEPT; one configured account without any voids the set.
        AutoModeConfig both = new AutoModeConfig(List.of("u2"), List.of("u1", "u2"), null, 0L, 1, 60, "", "", true, true);
        // u2 is the only auto account and holds AUTO_ACCEPT on WOORI, which gives {WOORI}.
        assertEquals(Set.of("WOORI"), CollectionRules.resolveAccountIds(both, snapshot));
        AutoModeConfig withU1 = new AutoModeConfig(List.of("u1", "u2"), List.of("u1", "u2"), null, 0L, 1, 60, "", "", true, true);
        // u1 holds no AUTO_ACCEPT, so adding it empties the whole result rather than just dropping
        // u1.
        assertTrue(CollectionRules.resolveAccountIds(withU1, snapshot).isEmpty());
        // Tracking starts from the second list {u1, u2} but yields only KOREA, u1's endpoint; u2's
        // WOORI is left out.
        assertEquals(Set.of("KOREA"), CollectionRules.resolveTrackingAccountIds(both, snapshot));

        // The key is the upper-cased provider and the provider order id joined by a bar, with no
        // account: korea and 77 give KOREA|77.
        assertEquals("KOREA|77", CollectionRules.routeKey(order("u1", "korea", "77", OrderStatus.NEW)));
    }
}
