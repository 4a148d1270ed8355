/*
 * Checks that ProviderRouter merges several gateways into one upper-cased endpoint set and
 * forwards each call to the gateway that owns the endpoint. Each stub gateway echoes the ids it
 * was called with, so the return values show which endpoint string reached it.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.confirm.DeliveryOutcome;
import app.confirm.MutationTrigger;
import app.confirm.OrderAction;
import app.confirm.ProviderDeliveryResult;
import app.confirm.ProviderMutationRequest;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;
import org.junit.Test;

public class ProviderRouterTest {
    /** A provider answering with the endpoint id it was called with. */
    private static ProviderGateway provider(String... ids) {
        // Only getOrders and sendRequest return something the test reads; placeOrder and
        // readSummary just return null.
        return new ProviderGateway() {
            public Object getOrders(String accountId, String endpointId, Continuation continuation) {
                return accountId + "@" + endpointId;
            }

            public Set endpointIds() {
                return Set.of(ids);
            }

            public Object placeOrder(String accountId, String endpointId, Continuation continuation) {
                return null;
            }

            public Object readSummary(String accountId, String endpointId, Continuation continuation) {
                return null;
            }

            public Object sendRequest(ProviderMutationRequest request, Continuation continuation) {
                // The endpoint id goes into the reason code slot so the test can read back what
                // the router forwarded.
                return new ProviderDeliveryResult(DeliveryOutcome.RESPONSE_RECEIVED, request.endpointId);
            }

            public void close() {
            }
        };
    }

    private static ProviderMutationRequest request(String endpointId) {
        // Only the endpoint varies; the rest of the request is a fixed user-button ACCEPT.
        return new ProviderMutationRequest("u1", endpointId, "77", OrderAction.ACCEPT, MutationTrigger.USER_BUTTON, null, "a1", "10", "N", null, null,
                null, null, null, null, null, null, null, false, false);
    }

    @Test
    public void routesByUpperCasedEndpointAndRefusesUnknownOnes() {
        // One gateway declares its id in lower case, yet the router exposes it upper-cased.
        ProviderRouter router = new ProviderRouter(List.of(provider("korea"), provider("WOORI")));
        assertEquals(Set.of("KOREA", "WOORI"), router.endpointIds());
        // Mixed-case input reaches the gateway as KOREA, so the router upper-cases the id before
        // forwarding.
        assertEquals("u1@KOREA", router.getOrders("u1", "Korea", null));
        assertEquals("KOREA", ((ProviderDeliveryResult) router.sendRequest(request("korea"), null)).reasonCode);
        // On the mutation path an unknown endpoint gives a NOT_SENT result instead of throwing,
        // while the read path below throws ProviderStateException with the same reason.
        ProviderDeliveryResult unknown = (ProviderDeliveryResult) router.sendRequest(request("OTHER"), null);
        assertEquals(DeliveryOutcome.NOT_SENT, unknown.outcome);
        assertEquals("PROVIDER_ENDPOINT_NOT_SUPPORTED", unknown.reasonCode);
        assertEquals("PROVIDER_ENDPOINT_NOT_SUPPORTED",
                assertThrows(ProviderStateException.class, () -> router.getOrders("u1", "OTHER", null)).reason);
        // Two gateways that claim the same id once upper-cased make construction fail.
        assertThrows(IllegalStateException.class, () -> new ProviderRouter(List.of(provider("korea"), provider("KOREA"))));
    }
}
