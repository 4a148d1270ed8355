/*
 * Checks the order in which ProviderV2.sendRequest refuses a mutation before sending anything:
 * local order validation first, then authorization, then the account's connection settings. The
 * snapshot sits in a one-element array, so the source lambda given to the authorizer reads
 * whichever snapshot the test stores there next.
 */
package app.location;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import app.confirm.DeliveryOutcome;
import app.confirm.MutationTrigger;
import app.confirm.OrderAction;
import app.confirm.ProviderDeliveryResult;
import app.confirm.ProviderMutationRequest;
import app.identity.IdentityRequestFactory;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderV2Test {
    private static ProviderMutationRequest request(OrderAction action, String state) {
        return new ProviderMutationRequest("u1", "korea", "77", action, MutationTrigger.USER_BUTTON, null, "a1", state, "N", null, null,
                null, null, null, null, null, null, null, false, false);
    }

    /**
     * runBlocking drives the suspending send to completion. Every case here must end NOT_SENT, so
     * the helper checks that once for all of them.
     */
    private static String send(ProviderV2 provider, ProviderMutationRequest request) throws InterruptedException {
        ProviderDeliveryResult result = (ProviderDeliveryResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> provider.sendRequest(request, continuation));
        assertEquals(DeliveryOutcome.NOT_SENT, result.outcome);
        return result.reasonCode;
    }

    @Test
    public void refusesLocallyInOrderValidationAuthorizationThenConfiguration() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        ProviderAuthorizationSnapshot[] snapshot = {new ProviderAuthorizationSnapshot()};
        Function0<Long> clock = () -> now;
        ProviderV2 provider = new ProviderV2(context, new ActionAuthorizer((SessionSource) () -> snapshot[0], clock),
                new IdentityRequestFactory(context, true, 0));

        // Local order rules come before any authorization.
        assertEquals("PROVIDER_ORDER_OUT_OF_RANGE", send(provider, request(OrderAction.ACCEPT, "99")));
        // CONFIRM from state 10 fails the confirm rule, which is also checked before the empty
        // snapshot is consulted.
        assertEquals("PROVIDER_ORDER_NOT_CONFIRMABLE", send(provider, request(OrderAction.CONFIRM, "10")));
        // State 11 passes the local rules, so this is the first case that reaches the authorizer,
        // which refuses the default snapshot for consent.
        assertEquals("CONSENT_REQUIRED", send(provider, request(OrderAction.CANCEL, "11")));

        // A cancel needs read on the same endpoint too.
        snapshot[0] = new ProviderAuthorizationSnapshot(Map.of(new ProviderGrantScope("u1", "KOREA"), EnumSet.of(ProviderAction.ORDER_CANCEL)),
                true, true, false, now + 60_000L, now, "ref", "v1", null);
        assertEquals("CAPABILITY_REQUIRED", send(provider, request(OrderAction.CANCEL, "11")));

        // Authorized, the request needs the account's connection settings, which no stored account gives.
        snapshot[0] = new ProviderAuthorizationSnapshot(Map.of(new ProviderGrantScope("u1", "KOREA"),
                EnumSet.of(ProviderAction.ORDER_READ, ProviderAction.ORDER_CANCEL)), true, true, false, now + 60_000L, now, "ref", "v1", null);
        assertEquals("PROVIDER_CONFIGURATION_UNAVAILABLE", send(provider, request(OrderAction.CANCEL, "11")));
    }
}
