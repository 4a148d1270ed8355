/*
 * Presents several ProviderGateway instances as one, routing each call by endpoint id. The
 * constructor indexes every provider's endpointIds under an uppercase key and rejects an endpoint
 * claimed twice. Each operation then looks up the provider by the uppercased id and forwards the
 * call with that id. A failed lookup throws ProviderStateException for reads and orders but
 * returns a NOT_SENT result from sendRequest. close closes every provider in list order.
 */
package app.location;

import app.confirm.DeliveryOutcome;
import app.confirm.ProviderDeliveryResult;
import app.confirm.ProviderMutationRequest;
import java.io.Closeable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderRouter implements ProviderGateway {
    public final Set endpointIds;
    public final List providers;
    public final H2.e_2 routes;

    public ProviderRouter(List gateways) {
        // Copies the list, so later changes to the caller's list affect neither routing nor
        // closing.
        this.providers = CollectionsKt.toList(gateways);
        H2.e_2 routesMap = new H2.e_2();
        for (ProviderGateway provider : (List<ProviderGateway>) this.providers) {
            for (String id : (Set<String>) provider.endpointIds()) {
                // Keys are uppercased with Locale.ROOT, so lookups ignore case without depending
                // on the default locale; "korea" and "KOREA" share one key.
                String key = id.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(key, "toUpperCase(...)");
                // A duplicate key, whether across providers or within one provider's ids after
                // case folding, throws IllegalStateException and aborts construction.
                if (routesMap.put(key, provider) != null) {
                    throw new IllegalStateException(("중복 Provider endpoint입니다: " + key).toString());
                }
            }
        }
        H2.e_2 map = routesMap.b();
        this.routes = map;
        // endpointIds reports the uppercased keys, not the spelling the providers returned.
        this.endpointIds = map.keySet();
    }

    public static boolean isKnownProvider(String endpointId) {
        // Consults EndpointNames only, not the routes this router was built with.
        return EndpointNames.isKnownEndpoint(endpointId);
    }

    @Override
    public final Set endpointIds() {
        return this.endpointIds;
    }

    /**
     * An unknown endpoint throws ProviderStateException, so getOrders, readSummary, placeOrder
     * and readSummaryWith fail with an exception.
     */
    public final ProviderGateway findProvider(String endpointId) {
        String key = endpointId.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(key, "toUpperCase(...)");
        ProviderGateway provider = (ProviderGateway) this.routes.get(key);
        if (provider == null) {
            throw new ProviderStateException("PROVIDER_ENDPOINT_NOT_SUPPORTED");
        }
        return provider;
    }

    @Override
    public final Object getOrders(String accountId, String endpointId, Continuation continuation) {
        String uppercase;
        ProviderGateway providerGatewayFindProvider = findProvider(endpointId);
        // The uppercased id is passed on, so a provider always receives the same spelling; for
        // example, "woori" arrives as "WOORI".
        uppercase = endpointId.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(uppercase, "toUpperCase(...)");
        return providerGatewayFindProvider.getOrders(accountId, uppercase, continuation);
    }

    @Override
    public final void close() {
        Iterator iterator = this.providers.iterator();
        while (iterator.hasNext()) {
            Closeable provider = (ProviderGateway) iterator.next();
            // Each close failure goes to e2.x_2.r and the loop moves on, so one failing provider
            // does not stop the rest from being closed.
            try {
                provider.close();
            } catch (Throwable th) {
                e2.x_2.r(th);
            }
        }
    }

    @Override
    public final Object readSummary(String accountId, String endpointId, Continuation continuation) {
        String uppercase;
        ProviderGateway providerGatewayFindProvider = findProvider(endpointId);
        uppercase = endpointId.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(uppercase, "toUpperCase(...)");
        return providerGatewayFindProvider.readSummary(accountId, uppercase, continuation);
    }

    @Override
    public final Object placeOrder(String accountId, String endpointId, Continuation continuation) {
        String uppercase;
        ProviderGateway providerGatewayFindProvider = findProvider(endpointId);
        uppercase = endpointId.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(uppercase, "toUpperCase(...)");
        return providerGatewayFindProvider.placeOrder(accountId, uppercase, continuation);
    }

    @Override
    public final Object sendRequest(ProviderMutationRequest request, Continuation continuation) {
        String key = request.endpointId.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(key, "toUpperCase(...)");
        ProviderGateway provider = (ProviderGateway) this.routes.get(key);
        // Unlike the other operations, an unknown endpoint is reported as a NOT_SENT result with
        // PROVIDER_ENDPOINT_NOT_SUPPORTED instead of an exception.
        if (provider == null) {
            return new ProviderDeliveryResult(DeliveryOutcome.NOT_SENT, "PROVIDER_ENDPOINT_NOT_SUPPORTED", null, false, 12);
        }
        String uppercaseEndpointId = request.endpointId.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(uppercaseEndpointId, "toUpperCase(...)");
        // The provider receives a request rebuilt through copy$default from the uppercased id, not
        // the caller's original spelling.
        return provider.sendRequest(ProviderMutationRequest.copy$default(request, uppercaseEndpointId, null, null, null, null, false, 1048573), continuation);
    }

    @Override
    public final Object readSummaryWith(String accountId, String endpointId, Continuation policySource) {
        String uppercase;
        ProviderGateway providerGatewayFindProvider = findProvider(endpointId);
        uppercase = endpointId.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(uppercase, "toUpperCase(...)");
        return providerGatewayFindProvider.readSummaryWith(accountId, uppercase, policySource);
    }
}
