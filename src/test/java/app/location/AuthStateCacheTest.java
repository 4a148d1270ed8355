/*
 * Walks the shared AuthStateCache singleton through a series of snapshot updates and session
 * restores. It checks when an active session is accepted, carried over to a new grant ref, or
 * dropped. Each step depends on the state the step before it left behind. Because the state is
 * global, the After hook clears it after each test.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.confirm.OrderAction;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import org.junit.After;
import org.junit.Test;

public class AuthStateCacheTest {
    private static final ProviderGrantScope KOREA = new ProviderGrantScope("u1", "KOREA");
    private static final ProviderGrantScope WOORI = new ProviderGrantScope("u1", "WOORI");

    /**
     * Builds a snapshot that is valid for one hour from issuedAt with no session attached; only
     * the grants, the issue time and the grant ref vary between steps.
     */
    private static ProviderAuthorizationSnapshot snapshot(Map<ProviderGrantScope, Set<ProviderAction>> grants, long issuedAt, String grantRef) {
        return new ProviderAuthorizationSnapshot(grants, true, true, false, issuedAt + 3_600_000L, issuedAt, grantRef, "v1", null);
    }

    /**
     * Session s1 for user u1 on the KOREA scope with ACCEPT and CONFIRM, tied to the given grant
     * ref.
     */
    private static ProviderActiveSession session(String grantRef) {
        return new ProviderActiveSession("s1", Set.of("u1"), Set.of("KOREA"), EnumSet.of(OrderAction.ACCEPT, OrderAction.CONFIRM), grantRef, "v1");
    }

    @After
    public void clear() {
        // Without this clear, a session restored in one test would carry into the next through the
        // singleton.
        AuthStateCache.instance.clear();
    }

    @Test
    public void activeSessionLivesOnlyWhileItsScopedGrantsAndFreshnessHold() {
        long now = System.currentTimeMillis();
        Set<ProviderAction> auto = EnumSet.of(ProviderAction.ORDER_READ, ProviderAction.ORDER_ACCEPT, ProviderAction.ORDER_CONFIRM, ProviderAction.AUTO_ACCEPT);
        // This snapshot grants automation on the session's endpoint and only reads on the other
        // endpoint, so it can take the session.
        AuthStateCache.update(snapshot(Map.of(KOREA, auto, WOORI, EnumSet.of(ProviderAction.ORDER_READ)), now, "ref1"));
        // A session claimed under another grant ref is refused.
        assertFalse(AuthStateCache.restore(session("ref0")));
        assertTrue(AuthStateCache.restore(session("ref1")));
        // The restored session hangs off the current state, and its scope field reads back as s1.
        assertEquals("s1", AuthStateCache.instance.current().activeSession.scope);

        // A refresh that changes only grants outside the session's scope keeps it, under the new ref.
        AuthStateCache.update(snapshot(Map.of(KOREA, auto), now, "ref2"));
        assertEquals("ref2", AuthStateCache.instance.current().activeSession.capabilityGrantRef);

        // A refresh that changes the session's own grants drops it.
        AuthStateCache.update(snapshot(Map.of(KOREA, EnumSet.of(ProviderAction.ORDER_READ)), now, "ref3"));
        // Here the scoped grant keeps only ORDER_READ, losing the actions that the session's
        // ACCEPT and CONFIRM depend on.
        assertNull(AuthStateCache.instance.current().activeSession);

        // A snapshot issued more than a minute ago cannot take a session.
        AuthStateCache.update(snapshot(Map.of(KOREA, auto), now - 61_000L, "ref4"));
        // The grant ref matches, but the 61-second-old issue time alone makes the restore fail.
        assertFalse(AuthStateCache.restore(session("ref4")));

        AuthStateCache.update(snapshot(Map.of(KOREA, auto), now, "ref5"));
        assertTrue(AuthStateCache.restore(session("ref5")));
        // Eviction removes only the session; the state's own grant ref stays ref5.
        AuthStateCache.instance.evictActiveSession();
        assertNull(AuthStateCache.instance.current().activeSession);
        assertEquals("ref5", AuthStateCache.instance.current().capabilityGrantRef);
    }
}
