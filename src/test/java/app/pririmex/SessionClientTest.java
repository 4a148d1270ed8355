/*
 * Drives SessionClient directly against a SisdProviderServer on loopback that holds two orders.
 * A1001 has full addresses, a pickup coordinate, fare 12,000 and distance 5.2km; B2002 is in state
 * 12 with fare 8.5 and distance 850m. The tests read the driver record and read and parse an order
 * page after work start. They also read a page without work start, accept an order and repeat the
 * accept, and complete an order with truck code N using the value from its detail. JUnit builds a
 * new instance per test, so each test gets its own server and session.
 */
package app.pririmex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.confirm.DeliveryOutcome;
import app.identity.IdentityRequestFactory;
import app.order.Order;
import app.order.OrderStatus;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stubserver.SisdProviderServer;

public class SessionClientTest {
    private SisdProviderServer server;
    /**
     * A new session per test means no work start carries over between tests.
     */
    private final SessionClient session = new SessionClient();
    /**
     * Collects the steps each call records; the tests only pass it through and never inspect it.
     */
    private final ArrayList<String> trace = new ArrayList<>();
    private final PririmexLiveCollectionConfig config = IdentityRequestFactory.build("01012345678", Endpoint.KOREA, "1.0", true);

    @Before
    public void start() throws Exception {
        // Fares and distances are given as text the client must parse: 12,000 and 5.2km here, and
        // 8.5 and 850m for the second order.
        SisdProviderServer.Order first = order("A1001", "12,000", "5.2km", "강남구", "서초구");
        first.startFull = "서울 강남구 역삼동 1";
        first.endFull = "서울 서초구 서초동 2";
        // Longitude and latitude are set separately, and the parsed order exposes the latitude as
        // pickupPoint.latitude.
        first.pickupLon = 127.036;
        first.pickupLat = 37.500;
        SisdProviderServer.Order second = order("B2002", "8.5", "850m", "마포구", "용산구");
        // Only B2002 gets state 12, so it is the driver's taken order, while A1001 keeps the state
        // the server gives by default.
        second.state = "12";
        server = new SisdProviderServer(Arrays.asList(first, second));
        System.setProperty("sisd.host", "127.0.0.1");
        // Points sisd.host and sisd.port.KOREA at this server; the completion test changes the
        // port when it swaps servers.
        System.setProperty("sisd.port.KOREA", String.valueOf(server.port()));
    }

    @After
    public void stop() throws Exception {
        session.close();
        server.close();
        System.clearProperty("sisd.host");
        System.clearProperty("sisd.port.KOREA");
    }

    /**
     * Builds a server order from an id, fare text, distance text and two short place names, each
     * with vehicle 1톤.
     */
    private static SisdProviderServer.Order order(String id, String fare, String distance, String from, String to) {
        SisdProviderServer.Order order = new SisdProviderServer.Order();
        order.id = id;
        order.fare = fare;
        order.distance = distance;
        order.startShort = from;
        order.endShort = to;
        order.vehicle = "1톤";
        return order;
    }

    /** Work start as the collection read sends it, then the first order page. */
    private List<Order> readOrders() throws Exception {
        // Follows the same steps as ProviderConfirmationTest.orders() but without the lock, since
        // no other caller shares this session. The two asserts below then require the page to
        // answer the snapshot and to carry no work-start prompt.
        SisdConnection connection = session.openConnection(config, trace);
        if (!session.workStarted) {
            connection.write(SisdCodec.encodePacket(101, 290, config.login.companyCode, config.login.memberCode, Arrays.asList("")));
            SessionClient.requireSuccess(SessionClient.awaitResponse(connection, 290, session.responseTimeoutMs, 6, trace, "업무시작"));
            session.workStarted = true;
        }
        OrderReadResult page = session.readOrderPage(connection, config, trace, "주문 목록", session.partition);
        assertTrue(page.snapshotResponded);
        assertFalse(page.workStartPromptReceived);
        return page.orders;
    }

    @Test
    public void readsTheDriverRecordTheServerStores() throws Exception {
        // The six values copied into the server's driverInfo must come back in the same order as
        // PririmexDriverInfo's six constructor arguments.
        String[] stored = {"center 7", "driver-1007", "A", "3", "cargo: yes", "accident: no"};
        System.arraycopy(stored, 0, server.driverInfo, 0, stored.length);
        DriverInfoResult result = session.readDriverInfo(config, trace);
        assertTrue(result.success);
        assertEquals(new PririmexDriverInfo(stored[0], stored[1], stored[2], stored[3], stored[4], stored[5]), result.driverInfo);
    }

    @Test
    public void readsTheOrdersTheServerHolds() throws Exception {
        List<Order> orders = readOrders();
        // Both the session's partition and the login company code are expected to match what the
        // server uses.
        assertEquals(server.partition, session.partition);
        assertEquals(server.companyCode, config.login.companyCode);
        assertEquals(2, orders.size());
        Order first = orders.get(0);
        assertEquals("A1001", first.providerOrderId);
        // The fare text 12,000 parses to 12000 and the distance 5.2km to 5.2.
        assertEquals(Long.valueOf(12000), first.fare);
        assertEquals(5.2, first.distanceKm, 1e-9);
        assertEquals("강남구", first.startShort);
        assertEquals("서초구", first.endShort);
        assertEquals("서울 강남구 역삼동 1", first.startFull);
        // A1001, with no state set, reads as NEW, while B2002, in state 12, reads as IN_PROGRESS.
        assertEquals(OrderStatus.NEW, first.status);
        assertEquals(37.5, first.pickupPoint.latitude, 1e-9);
        Order second = orders.get(1);
        // The fare text 8.5 parses to 8500 and 850m to 0.85, so a decimal fare is read in
        // thousands and a metre distance is converted to km.
        assertEquals(Long.valueOf(8500), second.fare);
        assertEquals(0.85, second.distanceKm, 1e-9);
        assertEquals(OrderStatus.IN_PROGRESS, second.status);
    }

    @Test
    public void aListReadWithoutWorkStartGetsOnlyTheDriversTakenOrders() throws Exception {
        // Reads a page straight after connecting, skipping the work-start packet that readOrders
        // sends.
        SisdConnection connection = session.openConnection(config, trace);
        OrderReadResult page = session.readOrderPage(connection, config, trace, "주문 목록", session.partition);
        assertFalse(page.workStartPromptReceived);
        // Without work start, only B2002, the order in state 12, is listed.
        assertEquals(1, page.orders.size());
        assertEquals("B2002", page.orders.get(0).providerOrderId);
        assertEquals(OrderStatus.IN_PROGRESS, page.orders.get(0).status);
    }

    @Test
    public void acceptChangesTheServersOrderAndTheClientReadsItBack() throws Exception {
        Order offered = readOrders().get(0);
        // The accept request carries the offered order's id, state code and truck code exactly as
        // they were read from the list.
        PririmexOrderActionRequest accept = new PririmexOrderActionRequest(PririmexOrderActionType.ACCEPT_FROM_LIST, offered.providerOrderId, offered.providerStateCode, offered.providerTruckCode, null, "", false, "", "");
        PririmexOrderActionResult result = session.executeOrderAction(config, accept, trace);
        assertTrue(result.succeeded());
        assertEquals(DeliveryOutcome.RESPONSE_RECEIVED, result.toDeliveryResult(Endpoint.KOREA).outcome);
        // Accepting moves A1001 to state 11 on the server, and a new read reports that code as
        // IN_PROGRESS.
        assertEquals("11", server.stateOf("A1001"));
        Order taken = readOrders().get(0);
        assertEquals("11", taken.providerStateCode);
        assertEquals(OrderStatus.IN_PROGRESS, taken.status);

        // The same accept, still carrying the old state code, fails a second time and is reported
        // as an explicit rejection by the provider.
        PririmexOrderActionResult again = session.executeOrderAction(config, accept, trace);
        assertFalse(again.succeeded());
        assertTrue(again.toDeliveryResult(Endpoint.KOREA).providerExplicitlyRejected);
    }

    @Test
    public void completeNeedsTheDetailsCompletionValueWhenTheTruckCodeIsNotY() throws Exception {
        SisdProviderServer.Order held = order("C3003", "20000", "3", "중구", "종로구");
        held.state = "12";
        held.truck = "N";
        held.completionValue = "7731";
        // Closes the shared server, starts one holding only C3003 and points the port property at
        // it; stop() then closes this new server.
        server.close();
        server = new SisdProviderServer(Arrays.asList(held));
        System.setProperty("sisd.port.KOREA", String.valueOf(server.port()));
        // A completion with no state or truck code and an empty completion value is refused for
        // this truck-N order.
        PririmexOrderActionRequest bare = new PririmexOrderActionRequest(PririmexOrderActionType.COMPLETE, "C3003", null, null, null, "", false, "", "");
        assertFalse(session.executeOrderAction(config, bare, trace).succeeded());
        // requestedOrderMatched confirms that the detail reply belongs to C3003 before its
        // completionAuxValue is used.
        OrderDetailResult detail = session.readOrderDetail(config, new OrderDetailRequest("C3003"), trace);
        assertTrue(detail.requestedOrderMatched);
        // The same completion, now with the detail's value and the flag set to true, succeeds and
        // moves C3003 to state 30.
        PririmexOrderActionRequest complete = new PririmexOrderActionRequest(PririmexOrderActionType.COMPLETE, "C3003", null, null, null, detail.completionAuxValue, true, "", "");
        assertTrue(session.executeOrderAction(config, complete, trace).succeeded());
        assertEquals("30", server.stateOf("C3003"));
    }
}
