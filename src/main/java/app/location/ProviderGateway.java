/*
 * Declares the provider operations as Kotlin suspend functions, each taking a Continuation and
 * returning an Object result. endpointIds lists the endpoints an implementation serves, and
 * ProviderRouter uses it to route calls.
 */
package app.location;

import app.confirm.ProviderMutationRequest;
import java.io.Closeable;
import kotlin.coroutines.Continuation;
import java.util.Set;

public interface ProviderGateway extends Closeable {
    Object getOrders(String accountId, String endpointId, Continuation continuation);

    Set endpointIds();

    Object placeOrder(String accountId, String endpointId, Continuation continuation);

    Object readSummary(String accountId, String endpointId, Continuation continuation);

    Object sendRequest(ProviderMutationRequest request, Continuation continuation);

    /**
     * By default forwards straight to readSummary with the same arguments.
     */
    default Object readSummaryWith(String accountId, String endpointId, Continuation policySource) {
        return readSummary(accountId, endpointId, policySource);
    }
}
