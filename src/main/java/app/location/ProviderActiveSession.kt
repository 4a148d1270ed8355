package app.location

import app.confirm.OrderAction

/**
 * The delegated (auto-mode) session: which accounts, endpoints and order actions it may act on,
 * bound to the grant ref and consent version it was claimed under.
 */
data class ProviderActiveSession(
    @JvmField val scope: String,
    @JvmField val accountIds: Set<String>,
    @JvmField val endpointIds: Set<String>,
    @JvmField val capabilities: Set<OrderAction>,
    @JvmField val capabilityGrantRef: String,
    @JvmField val consentVersion: String,
) {
    // The session id, as the order-action path reads it.
    @JvmField
    val id: String = scope
    val sessionId: String get() = scope
    val providers: Set<String> get() = endpointIds
    val allowedActions: Set<OrderAction> get() = capabilities

    // As a scope policy: a grant is in scope when its account and endpoint both are.
    val allowedKeys: Set<String> get() = accountIds
    val allowedNames: Set<String> get() = endpointIds
}
