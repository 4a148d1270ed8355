package app.throttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.order.Order;
import app.order.OrderStatus;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class OrderThrottleTest {
    private static Order order(String userId, String state) {
        return new Order(userId + ":KOREA:77", userId, "KOREA", "77", OrderStatus.NEW, null, null, null, null, null, null, null, null, null,
                state, null, null, null, null, null, null, null, null, null, null, null, null, 0);
    }

    @Test
    public void tracksRetakesPerRouteRotatingAccountsWithACooldown() {
        OrderThrottle throttle = new OrderThrottle(1);
        Order first = order("u1", "10");
        Order second = order("u2", "10");
        // An order out of range is never tracked.
        throttle.track(order("u3", "99"));
        assertTrue(throttle.activeKeys().isEmpty());

        throttle.track(first);
        assertEquals(Set.of("KOREA|77"), throttle.activeKeys());
        Set<String> trackable = Set.of("u1|KOREA|77", "u2|KOREA|77");
        // The next attempt goes to the account after the one tracked last, among the trackable ones.
        assertEquals(second, throttle.selectNextOrder(List.of(first, second), trackable));
        assertEquals(first, throttle.selectNextOrder(List.of(first, second), Set.of("u1|KOREA|77")));
        assertNull(throttle.selectNextOrder(List.of(first, second), Set.of()));

        assertTrue(throttle.tryAcquire(second));
        // A second retry within three seconds is refused, and the route waits out its cooldown.
        assertFalse(throttle.tryAcquire(first));
        assertNull(throttle.selectNextOrder(List.of(first, second), trackable));
        assertEquals(1, ((driver.collection.V2TrackedOrder) throttle.activeValues().get(0)).retryCount);
    }
}
