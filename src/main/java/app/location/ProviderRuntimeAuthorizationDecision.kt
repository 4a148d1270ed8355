package app.location

/** Whether a provider action may run now and, when it may not, why. */
data class ProviderRuntimeAuthorizationDecision(
    @JvmField val reasonCode: String? = null,
    @JvmField val allowed: Boolean = true,
)
