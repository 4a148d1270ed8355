/*
 * Decides whether an account may run an order action on a provider endpoint, and also holds
 * separate helpers for emoji span handling, a readiness wait and a candidate search. Every method
 * reads the two untyped fields and casts them to the type it needs, so the constructor decides
 * which methods will work. authorize needs a SessionSource and a () -> Long, awaitReady needs an
 * AtomicBoolean and a Job, and findFirstMatch needs two predicates. Authorization runs its checks
 * in a fixed order and returns the first denial it reaches, so a request that fails several checks
 * reports the earliest one.
 */
package app.location

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import app.confirm.MutationTrigger
import app.confirm.OrderAction
import driver.collection.CurrentTimeClock
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import emoji.o_2
import emoji.u_2
import emoji.v_2
import emoji.x_2

class ActionAuthorizer : o_2 {
    /**
     * Holds a SessionSource, an x_2 span holder, an AtomicBoolean or a predicate, depending on the
     * caller; b() may replace it.
     */
    @JvmField
    var entitlementStore: Any? = null

    /**
     * Holds the () -> Long time source, a Job or the eligibility predicate.
     */
    @JvmField
    var clock: Any? = null

    constructor(entitlementStore: Any?, clock: Any?) {
        this.entitlementStore = entitlementStore
        this.clock = clock
    }

    // Kind 4 starts with a cleared ready flag; any other kind takes the default store and clock.
    constructor(kind: Int) {
        when (kind) {
            4 -> {
                entitlementStore = AtomicBoolean(false)
                clock = e3.x_2.a()
            }
            else -> {
                entitlementStore = AuthStateCache.instance
                clock = CurrentTimeClock.CLOCK
            }
        }
    }

    /**
     * Leaves both fields null, so the casts in authorize, awaitReady and findFirstMatch fail; b()
     * can still start by creating its holder.
     */
    constructor()

    companion object {
        // Every denial has allowed = false and one of the fixed reason codes below; allowed
        // decisions use the default constructor.
        @JvmStatic
        fun denied(reasonCode: String) = ProviderRuntimeAuthorizationDecision(
            allowed = false,
            reasonCode = reasonCode,
        )
    }

    /**
     * Checks consent, device, entitlement, capability grants and, for automated triggers,
     * the active delegated session before allowing [action].
     */
    fun authorize(
        accountId: String,
        endpointId: String,
        action: ProviderRequestAction,
        trigger: MutationTrigger?,
        sessionId: String?,
    ): ProviderRuntimeAuthorizationDecision {
        val clock = this.clock as () -> Long
        val entitlement = (entitlementStore as SessionSource).current()
        if (!entitlement.consentAccepted) return denied("CONSENT_REQUIRED")
        if (!entitlement.deviceVerified) return denied("DEVICE_VERIFICATION_REQUIRED")
        if (entitlement.killSwitchActive) return denied("KILL_SWITCH_ACTIVE")
        // An expiry equal to the current time already counts as expired.
        if (entitlement.expiresAtEpochMillis <= clock()) return denied("ENTITLEMENT_EXPIRED")

        // Grants are looked up with the endpoint upper-cased in the root locale, so "eu-1" matches
        // a grant stored under "EU-1"; the account id must match exactly.
        val endpoint = endpointId.uppercase(Locale.ROOT)
        val accountGrants =
            entitlement.grants[ProviderGrantScope(accountId, endpoint)] ?: emptySet()
        val requiredCapability = when (action) {
            ProviderRequestAction.READ -> OrderCapability.ORDER_READ
            ProviderRequestAction.ACCEPT -> OrderCapability.ORDER_ACCEPT
            ProviderRequestAction.CONFIRM -> OrderCapability.ORDER_CONFIRM
            ProviderRequestAction.CANCEL -> OrderCapability.ORDER_CANCEL
            ProviderRequestAction.COMPLETE -> OrderCapability.ORDER_COMPLETE
        }
        if (requiredCapability !in accountGrants) return denied("CAPABILITY_REQUIRED")
        // Reads need only the capability grant; every check below applies to mutations.
        if (action == ProviderRequestAction.READ) {
            return ProviderRuntimeAuthorizationDecision()
        }
        if (trigger == null) return denied("USER_ACTION_REQUIRED")
        // A user button press is allowed once the capability is granted; the session and
        // automation checks apply only to other triggers.
        if (trigger == MutationTrigger.USER_BUTTON) {
            return ProviderRuntimeAuthorizationDecision()
        }

        // The clock is read again, so this instant can be slightly later than the one used for the
        // expiry check.
        val now = clock()
        // A missing issue time (zero or negative) or one in the future gives Long.MAX_VALUE and so
        // a stale denial. For example, issued at 1_000 with now at 50_000 gives 49_000, which is
        // within the 60-second limit.
        val entitlementAgeMillis =
            if (entitlement.issuedAtEpochMillis <= 0L) Long.MAX_VALUE
            else (now - entitlement.issuedAtEpochMillis).takeIf { it >= 0 } ?: Long.MAX_VALUE
        if (entitlementAgeMillis > 60_000L) {
            return denied("AUTOMATION_ENTITLEMENT_STALE")
        }
        val delegatedSession = entitlement.activeDelegatedSession
            ?: return denied("ACTIVE_SESSION_REQUIRED")
        if (delegatedSession.id != sessionId) {
            return denied("ACTIVE_SESSION_REQUIRED")
        }
        // The session must be bound to the same capability grant and consent version as the
        // current entitlement.
        if (
            delegatedSession.capabilityGrantRef != entitlement.capabilityGrantRef ||
            delegatedSession.consentVersion != entitlement.consentVersion
        ) {
            return denied("SESSION_PROOF_MISMATCH")
        }
        val sessionAction = when (action) {
            // Reads have already returned, so this branch only keeps the when exhaustive.
            ProviderRequestAction.READ -> error("조회는 위임 상태 변경 동작이 아닙니다.")
            ProviderRequestAction.ACCEPT -> OrderAction.ACCEPT
            ProviderRequestAction.CONFIRM -> OrderAction.CONFIRM
            ProviderRequestAction.CANCEL -> OrderAction.CANCEL
            ProviderRequestAction.COMPLETE -> OrderAction.COMPLETE
        }
        if (
            accountId !in delegatedSession.accountIds ||
            endpoint !in delegatedSession.endpointIds ||
            sessionAction !in delegatedSession.allowedActions
        ) {
            return denied("SESSION_SCOPE_MISMATCH")
        }
        // Tracking-session automation supports accepting only.
        if (
            trigger == MutationTrigger.ACTIVE_TRACKING_SESSION &&
            action != ProviderRequestAction.ACCEPT
        ) {
            return denied("AUTOMATION_NOT_SUPPORTED")
        }

        // Tracking sessions need AUTO_REACCEPT. Other automated triggers need AUTO_ACCEPT for
        // accept or confirm and AUTO_CANCEL for cancel, while complete maps to null and is denied
        // as unsupported.
        val automationCapability = when {
            trigger == MutationTrigger.ACTIVE_TRACKING_SESSION ->
                OrderCapability.AUTO_REACCEPT
            else -> when (action) {
                ProviderRequestAction.READ -> null
                ProviderRequestAction.COMPLETE -> null
                ProviderRequestAction.ACCEPT, ProviderRequestAction.CONFIRM ->
                    OrderCapability.AUTO_ACCEPT
                ProviderRequestAction.CANCEL -> OrderCapability.AUTO_CANCEL
            }
        } ?: return denied("AUTOMATION_NOT_SUPPORTED")
        return if (automationCapability in accountGrants) {
            ProviderRuntimeAuthorizationDecision()
        } else {
            denied("AUTOMATION_CAPABILITY_REQUIRED")
        }
    }

    /**
     * Returns the span holder that b() created, or null before the first span is set.
     */
    override fun a(): Any? = entitlementStore as x_2?

    override fun b(
        cs: CharSequence?,
        start: Int,
        end: Int,
        metadata: u_2,
    ): Boolean {
        // Emoji flagged with bit 4 are left without a span.
        val keepAsEmoji = (metadata.c and 4) > 0
        if (keepAsEmoji) {
            return true
        } else {
            // The holder is created once, wrapping cs directly when it is already Spannable and
            // otherwise copying it into a SpannableString. Later calls reuse it, so spans from
            // several calls collect in one text.
            entitlementStore = entitlementStore as x_2? ?: x_2(
                if (cs is Spannable) {
                    cs
                } else {
                    SpannableString(cs)
                },
            )

            val span = v_2(metadata)

            (entitlementStore as x_2).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Both branches report true.
            return true
        }
    }

    /** Returns true once the ready flag is set, waiting at most [timeoutMillis] for it. */
    suspend fun awaitReady(timeoutMillis: Long): Boolean {
        // A negative timeout throws IllegalArgumentException; zero returns false at once unless
        // the flag is already set.
        require(timeoutMillis >= 0L)
        if ((entitlementStore as AtomicBoolean).get()) {
            return true
        }
        // The flag is not read again after the wait: completion of the Job alone gives true, and a
        // timeout gives false.
        return withTimeoutOrNull(timeoutMillis) {
            (clock as Job).join()
            true
        } ?: false
    }

    /**
     * Returns the first candidate that passes both filters; failing that, waits up to five
     * seconds for a match and then falls back to the first candidate passing the first filter.
     */
    suspend fun findFirstMatch(
        candidates: List<Any>,
        coords: ArrayList<Any>,
    ): Any? {
        val isEligible = clock as (Any) -> Boolean
        val isPreferred = entitlementStore as (Any) -> Boolean
        // Candidates are checked in list order.
        val match = candidates.firstOrNull { isEligible(it) && isPreferred(it) }
        if (match != null) {
            return match
        }

        // coords is polled with a yield between passes so other coroutines can add to it. The loop
        // ends on a match, on the five-second timeout or on cancellation.
        return withTimeoutOrNull(5_000L) {
            var found: Any? = null
            while (found == null) {
                found = coords.firstOrNull { isEligible(it) && isPreferred(it) }
                if (found == null) yield()
            }
            // On timeout the fallback searches candidates, not coords, drops the preferred filter,
            // and returns null when no candidate is eligible.
            found
        } ?: candidates.firstOrNull { isEligible(it) }
    }
}
