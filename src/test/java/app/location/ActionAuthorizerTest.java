/*
 * Checks the reason code ActionAuthorizer returns for each mix of snapshot, requested action,
 * trigger and session id. A fixed clock keeps the freshness and expiry comparisons deterministic.
 * The reason helper builds a new authorizer for each call from a source that holds one snapshot.
 * It turns an allowed decision into the string ALLOWED, so every case compares a single string.
 */
package app.location;

import static org.junit.Assert.assertEquals;

import app.confirm.MutationTrigger;
import app.confirm.OrderAction;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import org.junit.Test;

public class ActionAuthorizerTest {
    /**
     * Fixed clock value; each snapshot sets its expiry and issue times as offsets from it.
     */
    private static final long NOW = 1_000_000L;

    private static String reason(ProviderAuthorizationSnapshot snapshot, ProviderRequestAction action, MutationTrigger trigger, String sessionId) {
        SessionSource source = () -> snapshot;
        Function0<Long> clock = () -> NOW;
        // The endpoint is passed lower-case while grants are keyed upper-case, so the ALLOWED
        // cases show the lookup matches across that case difference.
        ProviderRuntimeAuthorizationDecision decision = new ActionAuthorizer(source, clock).authorize("u1", "korea", action, trigger, sessionId);
        return decision.allowed ? "ALLOWED" : decision.reasonCode;
    }

    @Test
    public void grantsConsentFreshnessAndTheDelegatedSessionDecideEachAction() {
        Map<ProviderGrantScope, Set<ProviderAction>> grants = Map.of(new ProviderGrantScope("u1", "KOREA"),
                EnumSet.of(ProviderAction.ORDER_READ, ProviderAction.ORDER_ACCEPT, ProviderAction.ORDER_CONFIRM, ProviderAction.AUTO_ACCEPT));
        // The session covers user u1 on one endpoint with only ACCEPT, so a CONFIRM through it is
        // out of scope even though the grants include ORDER_CONFIRM.
        ProviderActiveSession session = new ProviderActiveSession("s1", Set.of("u1"), Set.of("KOREA"), EnumSet.of(OrderAction.ACCEPT), "ref", "v1");
        // This snapshot was issued 30 seconds before NOW and expires one millisecond after it, so
        // it is both fresh and unexpired.
        ProviderAuthorizationSnapshot fresh = new ProviderAuthorizationSnapshot(grants, true, true, false, NOW + 1, NOW - 30_000L, "ref", "v1", session);

        // A default-constructed snapshot is refused for consent before anything else, even for a
        // plain read.
        assertEquals("CONSENT_REQUIRED", reason(new ProviderAuthorizationSnapshot(), ProviderRequestAction.READ, null, null));
        assertEquals("ALLOWED", reason(fresh, ProviderRequestAction.READ, null, null));
        // CANCEL fails because ORDER_CANCEL is not among the grants, even with a user button
        // trigger.
        assertEquals("CAPABILITY_REQUIRED", reason(fresh, ProviderRequestAction.CANCEL, MutationTrigger.USER_BUTTON, null));
        // A mutation with no trigger is refused although ORDER_ACCEPT is granted.
        assertEquals("USER_ACTION_REQUIRED", reason(fresh, ProviderRequestAction.ACCEPT, null, null));
        assertEquals("ALLOWED", reason(fresh, ProviderRequestAction.ACCEPT, MutationTrigger.USER_BUTTON, null));
        // Automated actions need the claimed session, in its scope, with the automation grant.
        assertEquals("ACTIVE_SESSION_REQUIRED", reason(fresh, ProviderRequestAction.ACCEPT, MutationTrigger.ACTIVE_DELEGATED_SESSION, "s2"));
        assertEquals("ALLOWED", reason(fresh, ProviderRequestAction.ACCEPT, MutationTrigger.ACTIVE_DELEGATED_SESSION, "s1"));
        assertEquals("SESSION_SCOPE_MISMATCH", reason(fresh, ProviderRequestAction.CONFIRM, MutationTrigger.ACTIVE_DELEGATED_SESSION, "s1"));
        // The tracking-session trigger is refused for automation even though the session id
        // matches, unlike the delegated-session trigger above.
        assertEquals("AUTOMATION_CAPABILITY_REQUIRED", reason(fresh, ProviderRequestAction.ACCEPT, MutationTrigger.ACTIVE_TRACKING_SESSION, "s1"));
        // Issued 61 seconds before NOW, against 30 seconds for the fresh snapshot, so this one
        // falls outside the freshness window for automated actions.
        ProviderAuthorizationSnapshot stale = new ProviderAuthorizationSnapshot(grants, true, true, false, NOW + 1, NOW - 61_000L, "ref", "v1", session);
        assertEquals("AUTOMATION_ENTITLEMENT_STALE", reason(stale, ProviderRequestAction.ACCEPT, MutationTrigger.ACTIVE_DELEGATED_SESSION, "s1"));
        // Expiry equal to NOW already counts as expired, so the bound is exclusive, and even a
        // read is refused.
        ProviderAuthorizationSnapshot expired = new ProviderAuthorizationSnapshot(grants, true, true, false, NOW, NOW, "ref", "v1", session);
        assertEquals("ENTITLEMENT_EXPIRED", reason(expired, ProviderRequestAction.READ, null, null));
    }
}
