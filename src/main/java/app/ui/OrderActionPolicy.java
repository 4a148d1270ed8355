/*
 * Decides whether one action may be taken on an order, returning a decision that names the first
 * failed check. validateAction checks in this order: provider validators for accept and confirm,
 * order status, a known endpoint, a non-blank user id, authorization of the action, authorization
 * of a read, and for accepts on listed providers the required provider fields. mapAllowedActions
 * runs every OrderAction constant through it for each order and keeps the allowed ones by order
 * id. Only the snapshot and timestamp passed in are used; nothing is kept between calls.
 */
package app.ui;

import app.auth.AuthorizationSource;
import app.confirm.MutationTrigger;
import app.confirm.OrderAction;
import app.location.ActionAuthorizer;
import app.location.EndpointNames;
import app.location.ProviderAuthorizationSnapshot;
import app.location.ProviderConfirmValidator;
import app.location.ProviderOrderValidator;
import app.location.ProviderRequestAction;
import app.location.ProviderRuntimeAuthorizationDecision;
import app.order.Order;
import app.order.OrderStatus;
import app.text.StringUtils;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import lib.collections.ArrayUtils;
import lib.collections.EnumIterator;
import lib.collections.IterableUtils;
import lib.collections.MapUtils;
import lib.core.IllegalActionException;
import lib.enums.EnumEntryList;
import lib.functions.ActionCallback;
import lib.jvm.NullChecks;

public abstract class OrderActionPolicy {
    /**
     * Upper-case codes whose accepts also need a non-blank state code and truck code.
     */
    public static final Set supportedProviders = ArrayUtils.setOf(new String[]{"KOREA", "WOORI"});

    /**
     * Keeps the order of the orders and of the OrderAction constants; an order with no allowed
     * action maps to an empty set, and orders sharing an id leave only the last one's set.
     */
    public static LinkedHashMap mapAllowedActions(List orders, ProviderAuthorizationSnapshot authorization, long nowMillis) {
        NullChecks.checkParameter(orders, "orders");
        NullChecks.checkParameter(authorization, "authorization");
        int capacity = MapUtils.capacityFor(IterableUtils.sizeHint(orders));
        // Presizes from the list's size hint, never below 16.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
        for (Order order : (List<Order>) orders) {
            String id = order.id;
            Collection allowed = new LinkedHashSet<>();
            EnumEntryList entries = OrderAction.entries;
            EnumIterator enumIterator = new EnumIterator(entries);
            while (enumIterator.hasNext()) {
                Object next = enumIterator.next();
                // Only the allowed flag is kept and the reason is dropped; an action with ordinal
                // above 3 makes validateAction throw, which ends the whole mapping.
                if (validateAction(order, (OrderAction) next, authorization, nowMillis).allowed) {
                    allowed.add(next);
                }
            }
            map.put(id, allowed);
        }
        return map;
    }

    /**
     * Every failed check returns this form: the reason code with false as the second argument.
     */
    public static ProviderRuntimeAuthorizationDecision failure(String reason) {
        return new ProviderRuntimeAuthorizationDecision(reason, false);
    }

    /**
     * order must be non-null, since its fields are read before any check. Example: an accept on an
     * IN_PROGRESS order that passes the accept validator returns ORDER_STATE_CHANGED before the
     * endpoint is even looked at.
     */
    public static ProviderRuntimeAuthorizationDecision validateAction(Order order, OrderAction action, ProviderAuthorizationSnapshot authorization, long timestampMillis) {
        String providerStateCode = order.providerStateCode;
        String providerId = order.providerId;
        NullChecks.checkParameter(action, "action");
        NullChecks.checkParameter(authorization, "authorization");
        OrderAction orderAction = OrderAction.ACCEPT;
        if (action == orderAction) {
            // A non-null string from a validator is itself the failure reason.
            String string = ProviderOrderValidator.validateProviderOrder(providerId, order.providerOrderId, providerStateCode);
            if (string != null) {
                return failure(string);
            }
        }
        if (action == OrderAction.CONFIRM) {
            String string2 = ProviderConfirmValidator.validateConfirm(providerId, providerStateCode);
            if (string2 != null) {
                return failure(string2);
            }
        }
        OrderStatus status = order.status;
        int ordinal = action.ordinal();
        // Ordinal 0 needs a NEW or UNKNOWN order, ordinals 1 to 3 an IN_PROGRESS one; any other
        // ordinal throws.
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw new IllegalActionException(0);
            }
            if (status != OrderStatus.IN_PROGRESS) {
                return failure("ORDER_STATE_CHANGED");
            }
        } else if (status != OrderStatus.NEW && status != OrderStatus.UNKNOWN) {
            return failure("ORDER_STATE_CHANGED");
        }
        if (!EndpointNames.isKnownEndpoint(providerId)) {
            return failure("PROVIDER_ENDPOINT_NOT_SUPPORTED");
        }
        String userId = order.userId;
        if (userId != null) {
            // A blank id counts as missing and ends at PROVIDER_ACCOUNT_NOT_REGISTERED.
            String accountId = StringUtils.isBlank(userId) ? null : userId;
            if (accountId != null) {
                // The clock callback returns timestampMillis, so time-based authorization rules
                // see the caller's moment rather than reading a clock.
                ActionAuthorizer actionAuthorizer = new ActionAuthorizer(new AuthorizationSource(authorization), (ActionCallback) () -> Long.valueOf(timestampMillis));
                String orderProviderId = order.providerId;
                int actionOrdinal = action.ordinal();
                ProviderRequestAction requestAction;
                // Ordinals 0 to 3 map to the ACCEPT, CONFIRM, CANCEL and COMPLETE request actions.
                if (actionOrdinal != 0) {
                    if (actionOrdinal != 1) {
                        if (actionOrdinal != 2) {
                            if (actionOrdinal != 3) {
                                throw new IllegalActionException(0);
                            }
                            requestAction = ProviderRequestAction.COMPLETE;
                        } else {
                            requestAction = ProviderRequestAction.CANCEL;
                        }
                    } else {
                        requestAction = ProviderRequestAction.CONFIRM;
                    }
                } else {
                    requestAction = ProviderRequestAction.ACCEPT;
                }
                // The action itself is authorized as a user-button mutation; a refusal is returned
                // as is, keeping the authorizer's reason.
                ProviderRuntimeAuthorizationDecision actionDecision = actionAuthorizer.authorize(accountId, orderProviderId, requestAction, MutationTrigger.USER_BUTTON, null);
                if (!actionDecision.allowed) {
                    return actionDecision;
                }
                // Read access is authorized next with a fresh authorizer and no trigger; both must
                // allow before the provider fields are checked.
                ProviderRuntimeAuthorizationDecision providerRuntimeAuthorizationDecisionAuthorize = new ActionAuthorizer(new AuthorizationSource(authorization), (ActionCallback) () -> Long.valueOf(timestampMillis))
                        .authorize(accountId, order.providerId, ProviderRequestAction.READ, null, null);
                if (!providerRuntimeAuthorizationDecisionAuthorize.allowed) {
                    return providerRuntimeAuthorizationDecisionAuthorize;
                }
                if (action == orderAction) {
                    // Upper-casing with Locale.ROOT makes the match case-insensitive, e.g. "woori"
                    // matches WOORI.
                    String upperCase = providerId.toUpperCase(Locale.ROOT);
                    NullChecks.checkValue(upperCase, "toUpperCase(...)");
                    if (supportedProviders.contains(upperCase)) {
                        if (providerStateCode == null || StringUtils.isBlank(providerStateCode)) {
                            return failure("REQUIRED_PROVIDER_FIELD_MISSING");
                        }
                        String providerTruckCode = order.providerTruckCode;
                        if (providerTruckCode == null || StringUtils.isBlank(providerTruckCode)) {
                            return failure("REQUIRED_PROVIDER_FIELD_MISSING");
                        }
                    }
                }
                // Reached only after every check passes; the no-argument decision is the success
                // result.
                return new ProviderRuntimeAuthorizationDecision();
            }
        }
        return failure("PROVIDER_ACCOUNT_NOT_REGISTERED");
    }
}
