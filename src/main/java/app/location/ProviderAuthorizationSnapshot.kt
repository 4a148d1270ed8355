package app.location

/**
 * The entitlement as last verified: consent, device, kill switch, validity window, the grants per
 * (account, provider) and the delegated session currently claimed, if any.
 */
data class ProviderAuthorizationSnapshot(
    @JvmField val grants: Map<ProviderGrantScope, Set<ProviderAction>> = emptyMap(),
    @JvmField val consentAccepted: Boolean = false,
    @JvmField val deviceVerified: Boolean = false,
    @JvmField val killSwitchActive: Boolean = false,
    @JvmField val expiresAtEpochMillis: Long = 0L,
    @JvmField val issuedAtEpochMillis: Long = 0L,
    @JvmField val capabilityGrantRef: String? = null,
    @JvmField val consentVersion: String? = null,
    @JvmField val activeSession: ProviderActiveSession? = null,
) {
    /** Bit i of [defaults] set means field i (in declaration order) takes its default value. */
    constructor(
        expiresAtEpochMillis: Long,
        issuedAtEpochMillis: Long,
        consentAccepted: Boolean,
        capabilityGrantRef: String?,
        consentVersion: String?,
        defaults: Int,
    ) : this(
        consentAccepted = consentAccepted && defaults and 2 == 0,
        expiresAtEpochMillis = if (defaults and 16 == 0) expiresAtEpochMillis else 0L,
        issuedAtEpochMillis = if (defaults and 32 == 0) issuedAtEpochMillis else 0L,
        capabilityGrantRef = if (defaults and 64 == 0) capabilityGrantRef else null,
        consentVersion = if (defaults and 128 == 0) consentVersion else null,
    )

    // The same session and values under the names other readers use.
    @JvmField
    val activeDelegatedSession: ProviderActiveSession? = activeSession
    val delegatedSession: ProviderActiveSession? get() = activeSession
    val pendingOrder: ProviderActiveSession? get() = activeSession
    val verifiedAt: Long get() = issuedAtEpochMillis
    val consentId: String? get() = capabilityGrantRef

    companion object {
        @JvmStatic
        fun withActiveSession(
            snapshot: ProviderAuthorizationSnapshot,
            session: ProviderActiveSession?,
        ): ProviderAuthorizationSnapshot = snapshot.copy(activeSession = session)
    }
}
