/*
 * Static rules deciding which orders and endpoints auto mode may act on. They are driven by a
 * ProviderAuthorizationSnapshot whose grants map a ProviderGrantScope (account id plus endpoint
 * name) to a set of ProviderAction values. isCollectable checks one order; resolveAccountIds and
 * resolveTrackingAccountIds gather the endpoints on which configured accounts hold the required
 * actions; routeKey and dedupKey build string keys for an order. Authorization always means
 * holding every action in autoModeStates or orderAcceptStates, which differ only in AUTO_ACCEPT
 * versus AUTO_REACCEPT.
 */
package driver.collection;

import app.location.EndpointNames;
import app.location.ProviderAction;
import app.location.ProviderAuthorizationSnapshot;
import app.location.ProviderGrantScope;
import app.location.ProviderOrderValidator;
import app.order.Order;
import app.order.OrderStatus;
import app.util.HashUtils;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class CollectionRules {
    public static final Set autoModeStates = SetsKt.setOf(new ProviderAction[]{ProviderAction.ORDER_ACCEPT, ProviderAction.ORDER_CONFIRM, ProviderAction.AUTO_ACCEPT});
    public static final Set orderAcceptStates = SetsKt.setOf(new ProviderAction[]{ProviderAction.ORDER_ACCEPT, ProviderAction.ORDER_CONFIRM, ProviderAction.AUTO_REACCEPT});

    /**
     * Checks run cheapest first: status NEW, then a null result from validateProviderOrder and a
     * known endpoint, then a non-null userId. Last, the user's grants for the upper-cased provider
     * id must cover all of orderAcceptStates.
     */
    public static boolean isCollectable(Order order, ProviderAuthorizationSnapshot authorization) {
        Intrinsics.checkNotNullParameter(order, "order");
        String providerId = order.providerId;
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        if (order.status != OrderStatus.NEW) {
            return false;
        }
        Set set = ProviderOrderValidator.supportedEndpoints;
        if (ProviderOrderValidator.validateProviderOrder(providerId, order.providerOrderId, order.providerStateCode) != null || !EndpointNames.isKnownEndpoint(providerId)) {
            return false;
        }
        String userId = order.userId;
        if (userId == null) {
            return false;
        }
        Map grants = authorization.grants;
        // Locale.ROOT keeps upper-casing independent of the device locale. The lookup key uses
        // this form, so grants stored under another casing are not found.
        String upperCase = providerId.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        Set scopes = (Set) grants.get(new ProviderGrantScope(userId, upperCase));
        if (scopes == null) {
            // No grant entry counts as holding no actions, which fails the containsAll test below.
            scopes = SetsKt.emptySet();
        }
        return scopes.containsAll((Collection) orderAcceptStates);
    }

    /**
     * Returns a set of endpoint names, not account ids. An empty configured list skips the second
     * pass and returns whatever the first pass collected.
     */
    public static Set resolveAccountIds(AutoModeConfig config, ProviderAuthorizationSnapshot authorization) {
        Map grants = authorization.grants;
        List configuredAccountIds = config.accountIds;
        LinkedHashSet result = new LinkedHashSet<>();
        Set required = autoModeStates;
        Set empty = SetsKt.emptySet();
        for (String accountId : (List<String>) configuredAccountIds) {
            Iterable endpointNames = EndpointNames.endpointNames;
            ArrayList matching = new ArrayList<>();
            for (Object endpoint : endpointNames) {
                Set scopes = (Set) grants.get(new ProviderGrantScope(accountId, (String) endpoint));
                if (scopes == null) {
                    scopes = empty;
                }
                if (scopes.containsAll((Collection) required)) {
                    matching.add(endpoint);
                }
            }
            G2.t_2.W(result, matching);
        }
        // Every configured account needs at least one resolved endpoint, otherwise nothing is usable.
        if (!configuredAccountIds.isEmpty()) {
            // For each configured account, scans the collected endpoints for one where that
            // account holds every autoModeStates action. The first account with none makes the
            // method return an empty set, so one unauthorized account disables all of them.
            // Example: accounts a and b, where only a has grants, returns empty.
            accounts: for (String accountId : (List<String>) configuredAccountIds) {
                if (!result.isEmpty()) {
                    for (String endpoint : (LinkedHashSet<String>) result) {
                        Set scopes = (Set) grants.get(new ProviderGrantScope(accountId, endpoint));
                        if (scopes == null) {
                            scopes = empty;
                        }
                        if (scopes.containsAll((Collection) required)) {
                            continue accounts;
                        }
                    }
                }
                return empty;
            }
        }
        return result;
    }

    /**
     * Like the first pass of resolveAccountIds, but it checks orderAcceptStates and has no
     * all-or-nothing step, so accounts without grants simply add nothing. The LinkedHashSet keeps
     * first-seen order.
     */
    public static LinkedHashSet resolveTrackingAccountIds(AutoModeConfig config, ProviderAuthorizationSnapshot authorization) {
        Iterable configuredAccountIds = config.trackingAccountIds;
        LinkedHashSet result = new LinkedHashSet<>();
        for (String accountId : (Iterable<String>) configuredAccountIds) {
            Iterable endpointNames = EndpointNames.endpointNames;
            ArrayList matching = new ArrayList<>();
            for (Object endpoint : endpointNames) {
                Set scopes = (Set) authorization.grants.get(new ProviderGrantScope(accountId, (String) endpoint));
                if (scopes == null) {
                    scopes = SetsKt.emptySet();
                }
                if (scopes.containsAll((Collection) orderAcceptStates)) {
                    matching.add(endpoint);
                }
            }
            G2.t_2.W(result, matching);
        }
        return result;
    }

    public static String routeKey(Order order) {
        Intrinsics.checkNotNullParameter(order, "<this>");
        String providerId = order.providerId.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(providerId, "toUpperCase(...)");
        // Upper-casing makes provider ids that differ only in case share a key; unlike dedupKey,
        // the user id is not part of it.
        return HashUtils.joinWithSeparator(providerId, "|", order.providerOrderId);
    }

    public static String dedupKey(Order order) {
        Intrinsics.checkNotNullParameter(order, "<this>");
        String userId = order.userId;
        String result = userId == null ? "" : userId;
        String providerId = order.providerId.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(providerId, "toUpperCase(...)");
        // Example: userId u1, provider x and order id 9 give u1|X|9; a null userId gives |X|9.
        return result + "|" + providerId + "|" + order.providerOrderId;
    }
}
