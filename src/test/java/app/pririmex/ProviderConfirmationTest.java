/*
 * Runs order actions end to end against a SisdProviderServer on the loopback address. start()
 * clears the V2LocalDatabase singleton, caches a grant for driver-1 on KOREA, and serves two
 * orders in state 12: C1 with truck code Y, and C2 with truck code N holding completion value
 * 7731. An anonymous ProviderGateway answers reads with the driver's first order page and sends
 * mutations through the ProviderClient, so ConfirmationService.process runs its full path into the
 * local tables. The tests count rows in those tables after confirmed, rejected and unrecorded
 * completions. They also call the client directly for actions whose values come from the order
 * detail.
 */
package app.pririmex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import animation.ObjectWrapper;
import app.confirm.ConfirmationService;
import app.confirm.MutationExecutionResult;
import app.confirm.MutationResolution;
import app.confirm.MutationService;
import app.confirm.MutationTrigger;
import app.confirm.OrderAction;
import app.confirm.ProviderCompletionSnapshot;
import app.confirm.ProviderMutationRequest;
import app.db.mutation.InitialState;
import app.db.mutation.LocalDatabaseHolder;
import app.identity.IdentityRequestFactory;
import app.location.AuthStateCache;
import app.location.ProviderAction;
import app.location.ProviderAuthorizationSnapshot;
import app.location.ProviderClient;
import app.location.ProviderGateway;
import app.location.ProviderGrantScope;
import app.location.ProviderRequestAction;
import app.location.ProviderRouter;
import app.location.ProviderService;
import app.location.PlaceCodec;
import app.location.ProviderV2Kt;
import androidx.sqlite.SQLiteStatement;
import bridge.ServiceBridge;
import com.galletix.driver.data.local.V2LocalDatabase;
import common.AppContextHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import keystore.AndroidKeyStoreProvider;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.SisdProviderServer;

/**
 * An action as the app confirms it, against the stand-in provider server. The provider's session
 * config needs a stored account, so it is built here the way the account step builds it, and the
 * provider client takes over from there.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderConfirmationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One config is shared by the order read, the detail read and every action, so all of them
     * send the same login codes.
     */
    private final PririmexLiveCollectionConfig config = IdentityRequestFactory.build("01012345678", Endpoint.KOREA, "1.0", true);
    private SisdProviderServer server;
    private ProviderClient client;

    @Before
    public void start() throws Exception {
        AndroidKeyStoreProvider.install();
        // Sets V2LocalDatabase's private static instance to null by reflection, so the next
        // getInstance call does not reuse a database held from an earlier test.
        java.lang.reflect.Field instance = V2LocalDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LocalDatabaseHolder.stateFlow.k(null, InitialState.INSTANCE);
        long now = System.currentTimeMillis();
        // The grant covers only reading and completing orders for driver-1 on KOREA. The snapshot
        // carries now plus 3_600_000 ms, one hour ahead, along with now itself.
        Map<ProviderGrantScope, Set<ProviderAction>> grants = Map.of(new ProviderGrantScope("driver-1", "KOREA"),
                EnumSet.of(ProviderAction.ORDER_READ, ProviderAction.ORDER_COMPLETE));
        AuthStateCache.update(new ProviderAuthorizationSnapshot(grants, true, true, false, now + 3_600_000L, now, "ref", "v1", null));
        // C1 has truck code Y and an empty completion value, and carries cancelTime 1430 for the
        // cancel test to take from its detail.
        SisdProviderServer.Order done = order("C1", "Y", "");
        done.cancelTime = "1430";
        // C2 has truck code N and holds completion value 7731. A completion sending 0000 is
        // rejected, while one sent without a value takes 7731 from the detail.
        SisdProviderServer.Order held = order("C2", "N", "7731");
        server = new SisdProviderServer(Arrays.asList(done, held));
        // Points sisd.host and sisd.port.KOREA at the local server before the client is built;
        // stop() clears them so later tests start without them.
        System.setProperty("sisd.host", "127.0.0.1");
        System.setProperty("sisd.port.KOREA", String.valueOf(server.port()));
        client = new ProviderClient(new IdentityRequestFactory(context, false, 14), Endpoint.KOREA, PlaceCodec.DEFAULT, ProviderService.ORDER_DELIVERY);
    }

    @After
    public void stop() throws Exception {
        client.close();
        server.close();
        System.clearProperty("sisd.host");
        System.clearProperty("sisd.port.KOREA");
    }

    /**
     * Every server order starts in state 12 with fare 15000 and distance 4.2, and the cancel and
     * complete requests below send state 12 to match.
     */
    private static SisdProviderServer.Order order(String id, String truck, String completionValue) {
        SisdProviderServer.Order order = new SisdProviderServer.Order();
        order.id = id;
        order.state = "12";
        order.truck = truck;
        order.completionValue = completionValue;
        order.fare = "15000";
        order.distance = "4.2";
        return order;
    }

    /** The driver's orders as the provider lists them, after work start. */
    private List<app.order.Order> orders() throws Exception {
        SessionClient session = client.getSessionClient();
        // Locks the client's session so the work-start check, the start packet and the page read
        // run as one step on it.
        synchronized (session) {
            ArrayList<String> trace = new ArrayList<>();
            SisdConnection connection = session.openConnection(config, trace);
            // Work start is sent only while workStarted is false, so later reads go straight to
            // the order page. SessionClientTest shows that a read without it lists only orders the
            // driver already took.
            if (!session.workStarted) {
                connection.write(SisdCodec.encodePacket(101, 290, config.login.companyCode, config.login.memberCode, Arrays.asList("")));
                // If awaiting or checking the response throws, workStarted is not set and the next
                // read sends the start again.
                SessionClient.requireSuccess(SessionClient.awaitResponse(connection, 290, session.responseTimeoutMs, 6, trace, "업무시작"));
                session.workStarted = true;
            }
            // Only the first page is returned, read from the session's partition.
            return session.readOrderPage(connection, config, trace, "주문 목록", session.partition).orders;
        }
    }

    /** The provider past its account step: the app's request builder and client with the config above. */
    private final ProviderGateway provider = new ProviderGateway() {
        // The continuation is ignored and the list is returned directly. A checked failure is
        // wrapped in RuntimeException because this override declares no checked exceptions.
        public Object getOrders(String accountId, String endpointId, Continuation continuation) {
            try {
                return orders();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // Only KOREA is offered, matching the single port property set in start().
        public Set endpointIds() {
            return Collections.singleton("KOREA");
        }

        // placeOrder and readSummary answer with the same order page as getOrders.
        public Object placeOrder(String accountId, String endpointId, Continuation continuation) {
            return getOrders(accountId, endpointId, continuation);
        }

        public Object readSummary(String accountId, String endpointId, Continuation continuation) {
            return getOrders(accountId, endpointId, continuation);
        }

        // Every mutation, whatever its action, is sent as a COMPLETE request once built() has run,
        // and the client's result is turned into a delivery result for KOREA.
        public Object sendRequest(ProviderMutationRequest request, Continuation continuation) {
            return client.executeOrderAction(config, built(request), ProviderRequestAction.COMPLETE).toDeliveryResult(Endpoint.KOREA);
        }

        public void close() {
        }
    };

    /** ProviderV2.sendMutation's steps: the request, completed from the order's detail where it must be, then built. */
    private PririmexOrderActionRequest built(ProviderMutationRequest request) {
        // The detail read goes through the same client and config as orders(), so it queries the
        // same server.
        return ProviderV2Kt.buildCompletion(client.withOrderDetail(config, request));
    }

    /** A cancel as MutationService builds it: no cancel time. */
    private static ProviderMutationRequest cancel(String orderId) {
        // Sends state 12 and truck code Y with no cancel time of its own, so a successful cancel
        // shows the time came from the order's detail.
        return new ProviderMutationRequest("driver-1", "KOREA", orderId, OrderAction.CANCEL, MutationTrigger.USER_BUTTON, null, UUID.randomUUID().toString(),
                "12", "Y", null, null, null, null, null, null, null, false, false, 983040);
    }

    private static ProviderMutationRequest complete(String orderId, String truck, String auxValue) {
        // A null auxValue leaves the completion value to be taken from the order detail, while
        // C2's test passes 0000 explicitly.
        ProviderCompletionSnapshot completion = new ProviderCompletionSnapshot("local-" + orderId, 4.2, "강남역", "서울역", "서울 강남구", "서울 중구", "중형", 15000L, null, "10:30");
        return new ProviderMutationRequest("driver-1", "korea", orderId, OrderAction.COMPLETE, MutationTrigger.USER_BUTTON, null, UUID.randomUUID().toString(),
                "12", truck, null, auxValue, 4200, 15000L, null, null, completion, null, null, false, false);
    }

    /**
     * Counts the rows of one table in the database the services write to, closing the statement
     * through try-with-resources after its single step.
     */
    private int count(String table) {
        try (SQLiteStatement statement = V2LocalDatabase.getInstance(context).getConnection().prepare("SELECT COUNT(*) FROM " + table)) {
            statement.step();
            return (int) statement.getLong(0);
        }
    }

    @Test
    public void aConfirmedCompletionIsStoredAndARejectedOneIsNot() throws Exception {
        // ConfirmationService reaches MutationService through ServiceBridge and holds a router
        // with only this gateway, so every action it sends goes to the local server.
        MutationService app = new MutationService(context);
        ProviderRouter router = new ProviderRouter(Collections.singletonList(provider));
        ConfirmationService service = new ConfirmationService(new ServiceBridge(app), router, new ObjectWrapper(13, router), new AppContextHolder(context));

        // runBlocking calls the suspending process function from the test thread and returns its
        // result.
        MutationExecutionResult refused = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> service.process(complete("C2", "N", "0000"), c));
        assertEquals(MutationResolution.REJECTED, refused.resolution);
        // The server's C2 keeps state 12, so the provider did not apply the refused completion.
        assertEquals("12", server.stateOf("C2"));
        assertEquals(0, count("completed_orders"));
        assertEquals(0, count("pending_mutations"));
        // The ledger keeps the rejection in history only.
        assertEquals(1, count("order_history_outbox"));

        // C1 has truck code Y, so its completion needs no completion value, and the server moves
        // it to state 30.
        MutationExecutionResult done = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> service.process(complete("C1", "Y", null), c));
        assertEquals(MutationResolution.CONFIRMED, done.resolution);
        assertEquals("30", server.stateOf("C1"));
        // The confirmed completion is stored once and leaves no pending row, and the history now
        // holds two rows: the earlier rejection and this one.
        assertEquals(1, count("completed_orders"));
        assertEquals(0, count("pending_mutations"));
        assertEquals(2, count("order_history_outbox"));
    }

    @Test
    public void aDeliveryTheLedgerFailsToRecordEndsUnknownWithTheLedgerUnavailable() throws Exception {
        MutationService app = new MutationService(context);
        ProviderRouter router = new ProviderRouter(Collections.singletonList(provider));
        ConfirmationService service = new ConfirmationService(new ServiceBridge(app), router, new ObjectWrapper(13, router), new AppContextHolder(context));
        // The row is reserved as before, but the ledger refuses to update it once the action is sent.
        try (SQLiteStatement statement = V2LocalDatabase.getInstance(context).getConnection().prepare(
                "CREATE TRIGGER no_delivery BEFORE UPDATE ON pending_mutations BEGIN SELECT RAISE(ABORT, 'ledger unavailable'); END")) {
            // A BEFORE UPDATE trigger with RAISE(ABORT) makes SQLite fail every UPDATE on
            // pending_mutations, while inserts into it still succeed.
            statement.step();
        }

        MutationExecutionResult result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> service.process(complete("C1", "Y", null), c));
        // The server still completes C1 to state 30, but the failed update leaves the reserved row
        // in pending_mutations. The result is therefore REMOTE_STATE_UNKNOWN with reason
        // LOCAL_MUTATION_LEDGER_UNAVAILABLE rather than CONFIRMED.
        assertEquals(MutationResolution.REMOTE_STATE_UNKNOWN, result.resolution);
        assertEquals("LOCAL_MUTATION_LEDGER_UNAVAILABLE", result.reasonCode);
        assertEquals("30", server.stateOf("C1"));
        assertEquals(1, count("pending_mutations"));
    }

    @Test
    public void aCancelPastAllocationAndACompletionWithoutTruckYTakeTheirValuesFromTheDetail() {
        // Calls the client directly, without ConfirmationService. The cancel carries no cancel
        // time of its own, so its success rests on C1's value from the detail, and the server
        // records state 취소.
        assertTrue(client.executeOrderAction(config, built(cancel("C1")), ProviderRequestAction.CANCEL).succeeded());
        assertEquals("취소", server.stateOf("C1"));
        // C2 has truck code N and no value is given, so the detail's 7731 is used and the
        // completion reaches state 30.
        assertTrue(client.executeOrderAction(config, built(complete("C2", "N", null)), ProviderRequestAction.COMPLETE).succeeded());
        assertEquals("30", server.stateOf("C2"));
        // An order the provider gives no detail of stays without a cancel time, so nothing is built to send.
        assertNull(built(cancel("X9")));
    }
}
