package app.location;

import app.confirm.MutationContinuation;
import app.confirm.ProviderMutationRequest;
import java.io.Closeable;
import java.util.Set;

/**
 * Providers are keyed by account and endpoint id. Being Closeable lets a router release every
 * provider.
 */
public interface ProviderGateway extends Closeable {
    Object getOrders(String accountId, String endpointId, J2.c_2 continuation);

    Set endpointIds();

    Object placeOrder(String accountId, String endpointId, J2.c_2 continuation);

    Object readSummary(String accountId, String endpointId, J2.c_2 continuation);

    Object sendRequest(ProviderMutationRequest request, J2.c_2 continuation);

    /**
     * By default policySource is handed to readSummary as its continuation, with no other use.
     */
    default Object readSummaryWith(String accountId, String endpointId, MutationContinuation policySource) {
        return readSummary(accountId, endpointId, policySource);
    }
}
