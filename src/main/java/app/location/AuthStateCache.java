/*
 * Holds one process-wide authorization snapshot and decides whether its active session may outlive
 * a replacement snapshot. update swaps in a new snapshot and carries the old session across only
 * when isReusable accepts it. restore reattaches a given session to the current snapshot under
 * similar freshness checks, and clear, evict and evictActiveSession reset the snapshot or strip
 * its session. update and restore lock instance, while clear and evictActiveSession lock their
 * receiver, which is the same monitor when they are called on instance. current reads cachedState
 * without any lock.
 */
package app.location;

import app.input.MultiLambda;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AuthStateCache implements SessionSource {
    /**
     * Freshness window: a snapshot issued more than 60000 ms before now cannot keep or take an
     * active session. An issue time of zero, or one later than now, counts as infinitely old.
     */
    private static final long ACTIVE_SESSION_GRACE_MILLIS = 60000;
    /**
     * Serves as the lock that update and restore take explicitly, and as the receiver whose
     * monitor clear and evictActiveSession take.
     */
    public static final AuthStateCache instance = new AuthStateCache();
    /**
     * Starts out holding the same empty snapshot that clear puts back.
     */
    public static final h3.O_2 cachedState = h3.E_2.b(new ProviderAuthorizationSnapshot(0L, 0L, false, null, null, 511));
    public static final h3.A_2 stateFlow = new h3.A_2(AuthStateCache.cachedState);
    // The same flow under the name its collectors read.
    public static final h3.A_2 events = stateFlow;

    // A session carries over only while the candidate snapshot is valid, recently issued and grants the same scoped entries.
    public static boolean isReusable(ProviderAuthorizationSnapshot source, ProviderAuthorizationSnapshot snapshot, ProviderActiveSession session, long now) {
        // Throws NullPointerException for a null session before any other check runs.
        session.getClass();
        // The candidate must have consent accepted, the device verified, no kill switch, and an
        // expiry strictly after now.
        if (snapshot.consentAccepted && snapshot.deviceVerified && !snapshot.killSwitchActive && snapshot.expiresAtEpochMillis > now) {
            long issuedAt = snapshot.issuedAtEpochMillis;
            long age = Long.MAX_VALUE;
            // Example: now 1000000 and issuedAt 950000 give an age of 50000, which is within the
            // 60000 window. issuedAt 930000 gives 70000, and the session is dropped.
            if (issuedAt > 0L) {
                long elapsed = now - issuedAt;
                if (elapsed >= 0L) {
                    age = elapsed;
                }
            }
            if (age <= ACTIVE_SESSION_GRACE_MILLIS) {
                String grantRef = snapshot.capabilityGrantRef;
                // A null or blank grant reference rejects reuse. Consent versions compare with
                // null-aware equality, so two nulls match.
                if (grantRef != null && !StringsKt.isBlank(grantRef) && Intrinsics.areEqual(snapshot.consentVersion, session.consentVersion)) {
                    // Both grant maps are narrowed to the keys that the predicate built from
                    // session accepts, so rejected entries never affect the comparison.
                    MultiLambda inScope = new MultiLambda(1, session);
                    Map sourceGrants = source.grants;
                    LinkedHashMap scopedSourceGrants = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) sourceGrants.entrySet()) {
                        if ((Boolean) inScope.invoke(entry.getKey())) {
                            scopedSourceGrants.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Map snapshotGrants = snapshot.grants;
                    AbstractMap scopedSnapshotGrants = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) snapshotGrants.entrySet()) {
                        if ((Boolean) inScope.invoke(entry.getKey())) {
                            scopedSnapshotGrants.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // An empty in-scope source map rejects reuse even when the snapshot's map is
                    // also empty, so a session with no scoped grants is never carried over.
                    if (!scopedSourceGrants.isEmpty() && scopedSourceGrants.equals(scopedSnapshotGrants)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void update(ProviderAuthorizationSnapshot snapshot) {
        AuthStateCache lock = instance;
        // now is read before the lock is taken, so time spent waiting for the lock does not
        // advance it.
        long now = System.currentTimeMillis();
        synchronized (lock) {
            h3.O_2 flow = AuthStateCache.cachedState;
            // The old session is judged against the old snapshot's grants as well as the new
            // snapshot, so the comparison needs both.
            ProviderAuthorizationSnapshot current = (ProviderAuthorizationSnapshot) flow.getValue();
            ProviderActiveSession session = current.activeSession;
            ProviderActiveSession carried;
            if (session != null) {
                if (!isReusable(current, snapshot, session, now)) {
                    session = null;
                }
                if (session != null) {
                    String grantRef = snapshot.capabilityGrantRef;
                    String capabilityGrantRef = grantRef == null ? "" : grantRef;
                    String version = snapshot.consentVersion;
                    String consentVersion = version == null ? "" : version;
                    // The carried session keeps scope, accounts, endpoints and capabilities from
                    // the old one. It takes the grant reference and consent version from the new
                    // snapshot, with null turned into an empty string.
                    carried = new ProviderActiveSession(session.scope, session.accountIds, session.endpointIds, session.capabilities, capabilityGrantRef, consentVersion);
                } else {
                    carried = null;
                }
            } else {
                carried = null;
            }
            // The incoming snapshot is published through withActiveSession with carried, which is
            // null whenever no session existed or reuse was refused.
            ProviderAuthorizationSnapshot updated = ProviderAuthorizationSnapshot.withActiveSession(snapshot, carried);
            flow.getClass();
            flow.k(null, updated);
        }
    }

    public static boolean restore(ProviderActiveSession session) {
        AuthStateCache lock = instance;
        long now = System.currentTimeMillis();
        synchronized (lock) {
            h3.O_2 flow = AuthStateCache.cachedState;
            ProviderAuthorizationSnapshot current = (ProviderAuthorizationSnapshot) flow.getValue();
            // Applies the same validity and 60000 ms freshness rules as isReusable, but to the
            // current snapshot rather than to a new one.
            if (current.consentAccepted && current.deviceVerified && !current.killSwitchActive && current.expiresAtEpochMillis > now) {
                long issuedAt = current.issuedAtEpochMillis;
                long age = Long.MAX_VALUE;
                if (issuedAt > 0L) {
                    long elapsed = now - issuedAt;
                    if (elapsed >= 0L) {
                        age = elapsed;
                    }
                }
                // Only the grant reference and consent version must match. Unlike isReusable, no
                // grant maps are compared here.
                if (age <= ACTIVE_SESSION_GRACE_MILLIS && session.capabilityGrantRef.equals(current.capabilityGrantRef) && session.consentVersion.equals(current.consentVersion)) {
                    ProviderAuthorizationSnapshot updated = ProviderAuthorizationSnapshot.withActiveSession(current, session);
                    flow.getClass();
                    flow.k(null, updated);
                    // Returns true only after the session has been handed to cachedState. A false
                    // result leaves the state untouched.
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Drops both the snapshot and any active session, returning to the initial state.
     */
    public final synchronized void clear() {
        h3.O_2 flow = AuthStateCache.cachedState;
        ProviderAuthorizationSnapshot empty = new ProviderAuthorizationSnapshot(0L, 0L, false, null, null, 511);
        flow.getClass();
        flow.k(null, empty);
    }

    @Override
    public final ProviderAuthorizationSnapshot current() {
        // Reads without locking, so a caller may see a value that an in-progress update is about
        // to replace.
        return (ProviderAuthorizationSnapshot) cachedState.getValue();
    }

    public final void evict() {
        evictActiveSession();
    }

    /**
     * Unlike update and restore, this checks no freshness or grants; it strips whatever session is
     * present.
     */
    public final synchronized void evictActiveSession() {
        h3.O_2 flow = AuthStateCache.cachedState;
        Object value;
        // Retries until the compare-and-set succeeds.
        while (!flow.i(value = flow.getValue(), ProviderAuthorizationSnapshot.withActiveSession((ProviderAuthorizationSnapshot) value, null))) {
        }
    }
}
