package driver.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.attest.AttestationUtils;
import app.order.Order;
import app.order.OrderStatus;
import java.util.List;
import java.util.Set;
import org.junit.Test;

/** The rules a polling pass and an auto-mode pass rest on: when a new order sounds, which order auto mode takes. */
public class AutoModePassRulesTest {
    private static Order order(String providerOrderId, OrderStatus status, Long fare, String tripCode) {
        return new Order("id-" + providerOrderId, "u1", "KOREA", providerOrderId, status, 3.0, "강남", "서울역", "서울 강남구", "서울 중구",
                null, fare, null, null, "10", null, tripCode, null, null, null, null, null, null, null, null, null, null, 0);
    }

    @Test
    public void onlyANewlyListedNewOrderSoundsTheAlert() {
        List<Order> first = List.of(order("1", OrderStatus.NEW, 10000L, null));
        // The first snapshot only learns the listed orders.
        V2OrderAlertDecision learned = AttestationUtils.decideOrderAlert(null, first, true);
        assertFalse(learned.shouldPlaySound);
        assertEquals(Set.of("u1|KOREA|1"), learned.knownAvailableOrderKeys);

        assertFalse(AttestationUtils.decideOrderAlert(learned.knownAvailableOrderKeys, first, true).shouldPlaySound);
        List<Order> withInProgress = List.of(order("1", OrderStatus.NEW, 10000L, null), order("2", OrderStatus.IN_PROGRESS, 10000L, null));
        assertFalse(AttestationUtils.decideOrderAlert(learned.knownAvailableOrderKeys, withInProgress, true).shouldPlaySound);
        List<Order> withNew = List.of(order("1", OrderStatus.NEW, 10000L, null), order("3", OrderStatus.NEW, 10000L, null));
        assertTrue(AttestationUtils.decideOrderAlert(learned.knownAvailableOrderKeys, withNew, true).shouldPlaySound);
        // While calls are active the alert stays off and the known orders are kept.
        V2OrderAlertDecision held = AttestationUtils.decideOrderAlert(learned.knownAvailableOrderKeys, withNew, false);
        assertFalse(held.shouldPlaySound);
        assertEquals(learned.knownAvailableOrderKeys, held.knownAvailableOrderKeys);
    }

    @Test
    public void autoModeTakesOnlyOrdersThatMeetTheFareAndTripKind() {
        AutoModeConfig config = new AutoModeConfig(List.of("u1"), List.of("u1"), null, 10000L, 1, 60, "", "", false, true);
        AutoModeOrderMatcher candidate = new AutoModeOrderMatcher(config, 2);
        assertEquals(true, candidate.invoke(order("1", OrderStatus.NEW, 10000L, null)));
        assertEquals(false, candidate.invoke(order("2", OrderStatus.NEW, 9999L, null)));
        assertEquals(false, candidate.invoke(order("3", OrderStatus.NEW, null, null)));
        // Via orders ("5") are left out here; round trips ("3") are included.
        assertEquals(false, candidate.invoke(order("4", OrderStatus.NEW, 20000L, "5")));
        assertEquals(true, candidate.invoke(order("5", OrderStatus.NEW, 20000L, "3")));
        // Only NEW orders of the configured accounts are candidates.
        assertEquals(false, new AutoModeOrderMatcher(config, 1).invoke(order("6", OrderStatus.IN_PROGRESS, 20000L, null)));
    }
}
