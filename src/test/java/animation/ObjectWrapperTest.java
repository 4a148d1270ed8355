/*
 * Drives three behaviours of ObjectWrapper, each chosen by the integer given to its constructor.
 * The first is a generation counter whose run tokens go stale once it is incremented. The second
 * filters the grants held in the static AuthStateCache. The third reads an order's state back
 * through a ProviderGateway. The grant test writes shared cache state and clears it afterwards,
 * and the read-back test uses a stub gateway that counts open-list reads to tell whether a fetch
 * happened.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.confirm.MutationTrigger;
import app.confirm.OrderAction;
import app.confirm.ProviderMutationRequest;
import app.confirm.ProviderOrderState;
import app.confirm.ProviderOrderStateSnapshot;
import app.location.AuthStateCache;
import app.location.ProviderGateway;
import app.order.Order;
import app.order.OrderStatus;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.location.ProviderAction;
import app.location.ProviderAuthorizationSnapshot;
import app.location.ProviderGrantScope;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import org.junit.Test;

public class ObjectWrapperTest {
    /** A collection run's token stays current until the generation moves on. */
    @Test
    public void runTokenIsCurrentUntilTheGenerationAdvances() {
        // The counter starts at 0, so token 0 is current until the first increment.
        ObjectWrapper generation = new ObjectWrapper(19);
        assertTrue(generation.isCurrent(0L));
        // Incrementing to 1 makes 0 stale and 1 the only current token.
        long next = ((AtomicLong) generation.value).incrementAndGet();
        assertFalse(generation.isCurrent(0L));
        assertTrue(generation.isCurrent(next));
    }

    /** Only the account's own known providers with an order-read grant count, uppercased once each. */
    @Test
    public void grantedProvidersAreTheAccountsKnownOrderReadProviders() {
        // LinkedHashMap keeps insertion order, so the two spellings of korea are met one after the
        // other.
        Map<ProviderGrantScope, Set<ProviderAction>> grants = new LinkedHashMap<>();
        grants.put(new ProviderGrantScope("010-1111", "korea"), EnumSet.of(ProviderAction.ORDER_READ));
        // Both korea and KOREA uppercase to KOREA, and the expected set holds it only once.
        grants.put(new ProviderGrantScope("010-1111", "KOREA"), EnumSet.of(ProviderAction.ORDER_READ));
        // An empty action set grants nothing, so woori is left out for this account.
        grants.put(new ProviderGrantScope("010-1111", "woori"), EnumSet.noneOf(ProviderAction.class));
        // elsewhere holds ORDER_READ but is still expected to be absent from the result.
        grants.put(new ProviderGrantScope("010-1111", "elsewhere"), EnumSet.of(ProviderAction.ORDER_READ));
        // A grant on another account must not appear in the result for 010-1111.
        grants.put(new ProviderGrantScope("010-2222", "woori"), EnumSet.of(ProviderAction.ORDER_READ));
        AuthStateCache.update(new ProviderAuthorizationSnapshot(grants, true, true, false, Long.MAX_VALUE, 0L, "ref", "v1", null));
        try {
            assertEquals(Collections.singleton("KOREA"), new ObjectWrapper(16).grantedProviders("010-1111"));
        } finally {
            // The cache is static and shared, so it is cleared in finally even when the assertion
            // fails, keeping these grants out of later tests.
            AuthStateCache.instance.clear();
        }
    }

    /** A provider holding order P-100 in its open list, and none among the driver's own orders. */
    private static final class OpenListProvider implements ProviderGateway {
        /**
         * Counts getOrders calls so a test can check whether the read-back fetched the open list.
         */
        int openListReads;

        /**
         * Gateway methods take a Continuation, which is how Kotlin suspend functions look from
         * Java. Returning the list directly completes the call without suspending.
         */
        public Object getOrders(String accountId, String endpointId, Continuation continuation) {
            openListReads++;
            List<Order> open = new ArrayList<>();
            // P-100 sits in the open list with status NEW.
            open.add(new Order("o-1", accountId, endpointId, "P-100", OrderStatus.NEW, 3.2, "강남", "서울역", "서울 강남구", "서울 중구", "중형", 15000L, "", "10:30",
                    "20", "T1", "", "", "", "", "", false, "hash", "", "", null, null, "", 1));
            return open;
        }

        public Object readSummary(String accountId, String endpointId, Continuation continuation) {
            // The driver's own orders are empty, so P-100 can only be found through the open list.
            return new ArrayList<Order>();
        }

        /**
         * The endpoint is uppercase while requests name it as korea.
         */
        public Set endpointIds() { return Collections.singleton("KOREA"); }

        public Object placeOrder(String accountId, String endpointId, Continuation continuation) { return null; }

        public Object sendRequest(ProviderMutationRequest request, Continuation continuation) { return null; }

        public void close() {}
    }

    /**
     * Builds a request for driver-1 on P-100 with the given action and waits for fetchState inside
     * runBlocking, so the suspend call finishes before the snapshot is returned.
     */
    private static ProviderOrderStateSnapshot readBack(ObjectWrapper store, OrderAction action) throws InterruptedException {
        ProviderMutationRequest request = new ProviderMutationRequest("driver-1", "korea", "P-100", action, MutationTrigger.USER_BUTTON, null, "a-1", "20", "T1", null, null,
                4200, 15000L, null, null, null, null, null, false, false);
        return (ProviderOrderStateSnapshot) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.fetchState(request, cont));
    }

    /** After an action the order's state is read back: an accept finds it still open; a cancel resolves without a fetch. */
    @Test
    public void orderStateIsReadBackFromTheProvider() throws Exception {
        OpenListProvider provider = new OpenListProvider();
        ObjectWrapper store = new ObjectWrapper(13, provider);
        // After an accept the order is still in the open list, so it reads as AVAILABLE, and the
        // list was read once.
        assertEquals(ProviderOrderState.AVAILABLE, readBack(store, OrderAction.ACCEPT).state);
        assertEquals(1, provider.openListReads);
        // A cancel resolves to CANCELLED while the counter stays at 1, showing that no fetch was
        // made.
        assertEquals(ProviderOrderState.CANCELLED, readBack(store, OrderAction.CANCEL).state);
        assertEquals(1, provider.openListReads);
    }
}
