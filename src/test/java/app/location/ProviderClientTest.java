package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.confirm.MutationTrigger;
import app.confirm.OrderAction;
import app.confirm.ProviderMutationRequest;
import app.identity.IdentityRequestFactory;
import app.pririmex.Endpoint;
import app.pririmex.PririmexLiveCollectionConfig;
import app.pririmex.PririmexOrderActionRequest;
import java.util.Arrays;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stubserver.SisdProviderServer;

/** An order action as ProviderV2 sends it on its session, against the stand-in provider server. */
public class ProviderClientTest {
    private final PririmexLiveCollectionConfig config = IdentityRequestFactory.build("01012345678", Endpoint.KOREA, "1.0", true);
    private SisdProviderServer server;
    private ProviderClient client;

    @Before
    public void start() throws Exception {
        SisdProviderServer.Order confirmed = new SisdProviderServer.Order();
        confirmed.id = "X1";
        confirmed.state = "12";
        confirmed.cancelTime = "1430";
        SisdProviderServer.Order driving = new SisdProviderServer.Order();
        driving.id = "X2";
        driving.state = "13";
        driving.truck = "N";
        driving.completionValue = "7731";
        server = new SisdProviderServer(Arrays.asList(confirmed, driving));
        System.setProperty("sisd.host", "127.0.0.1");
        System.setProperty("sisd.port.KOREA", String.valueOf(server.port()));
        client = new ProviderClient(new IdentityRequestFactory(null, false, 14), Endpoint.KOREA, PlaceCodec.DEFAULT, ProviderService.ORDER_DELIVERY);
    }

    @After
    public void stop() throws Exception {
        client.close();
        server.close();
        System.clearProperty("sisd.host");
        System.clearProperty("sisd.port.KOREA");
    }

    /** As MutationService builds it: no cancel time and no completion value. */
    private static ProviderMutationRequest request(String orderId, OrderAction action, String state, String truck) {
        return new ProviderMutationRequest("driver-1", "KOREA", orderId, action, MutationTrigger.USER_BUTTON, null, UUID.randomUUID().toString(),
                state, truck, null, null, null, null, null, null, null, false, false, 983040);
    }

    /** ProviderV2.sendMutation's steps: the request, completed from the detail where it must be, built and sent. */
    private PririmexOrderActionRequest built(ProviderMutationRequest request) {
        return ProviderV2Kt.buildCompletion(client.withOrderDetail(config, request));
    }

    @Test
    public void aCancelPastAllocationAndACompletionWithoutTruckYTakeTheirValuesFromTheDetail() {
        assertTrue(client.executeOrderAction(config, built(request("X1", OrderAction.CANCEL, "12", "Y")), ProviderRequestAction.CANCEL).succeeded());
        assertEquals("취소", server.stateOf("X1"));
        assertTrue(client.executeOrderAction(config, built(request("X2", OrderAction.COMPLETE, "13", "N")), ProviderRequestAction.COMPLETE).succeeded());
        assertEquals("30", server.stateOf("X2"));
        // An order the provider gives no detail of stays without a cancel time, so nothing is built to send.
        assertNull(built(request("X9", OrderAction.CANCEL, "12", "Y")));
    }
}
