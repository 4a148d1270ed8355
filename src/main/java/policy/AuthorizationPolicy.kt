package policy

import app.location.EndpointNames
import app.location.ProviderAction
import app.location.ProviderAuthorizationSnapshot
import app.location.ProviderGrantScope
import driver.collection.AuthorizationAction
import driver.collection.V2ActiveAuthorizationDecision

/**
 * Decides from the process's entitlement snapshot whether a collection run keeps going, loses its
 * auto mode, or is blocked. The checks follow the runtime authorization of a single provider
 * action: consent, device, kill switch, expiry, read capability, then the 60 s staleness and the
 * delegated session that only auto mode needs.
 */
object AuthorizationPolicy {
    @JvmStatic
    fun evaluate(
        authorization: ProviderAuthorizationSnapshot,
        accountIds: List<String>,
        autoModeActive: Boolean,
        now: Long,
    ): V2ActiveAuthorizationDecision {
        val block = AuthorizationAction.BLOCK_COLLECTION
        if (!authorization.consentAccepted) return V2ActiveAuthorizationDecision(block, "CONSENT_REQUIRED")
        if (!authorization.deviceVerified) return V2ActiveAuthorizationDecision(block, "DEVICE_VERIFICATION_REQUIRED")
        if (authorization.killSwitchActive) return V2ActiveAuthorizationDecision(block, "KILL_SWITCH_ACTIVE")
        if (authorization.expiresAtEpochMillis <= now) return V2ActiveAuthorizationDecision(block, "ENTITLEMENT_EXPIRED")
        // Every collecting account needs the read grant on at least one endpoint.
        val unreadable = accountIds.any { accountId ->
            EndpointNames.endpointNames.none { endpoint ->
                authorization.grants[ProviderGrantScope(accountId, endpoint as String)]
                    ?.contains(ProviderAction.ORDER_READ) == true
            }
        }
        if (unreadable) return V2ActiveAuthorizationDecision(block, "CAPABILITY_REQUIRED")
        if (autoModeActive) {
            val issuedAt = authorization.issuedAtEpochMillis
            val age = if (issuedAt <= 0L || now < issuedAt) Long.MAX_VALUE else now - issuedAt
            if (age > 60_000L) {
                return V2ActiveAuthorizationDecision(AuthorizationAction.STOP_AUTO_MODE, "AUTOMATION_ENTITLEMENT_STALE")
            }
            if (authorization.activeSession == null) {
                return V2ActiveAuthorizationDecision(AuthorizationAction.STOP_AUTO_MODE, "ACTIVE_SESSION_REQUIRED")
            }
        }
        return V2ActiveAuthorizationDecision(AuthorizationAction.KEEP_RUNNING, null)
    }
}
