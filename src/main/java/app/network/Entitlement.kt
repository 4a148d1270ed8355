package app.network

/**
 * The server-issued entitlement: which providers and capabilities the device may use, until when, for which device, app version and
 * tier, and the reference of the grant that delegated order actions carry.
 */
data class Entitlement @JvmOverloads constructor(
    @JvmField val version: Int,
    @JvmField val issuedAt: Long,
    @JvmField val expiresAt: Long,
    @JvmField val providers: List<EntitlementProvider>,
    @JvmField val killSwitch: EntitlementKillSwitch,
    @JvmField val alg: String,
    @JvmField val keyId: String,
    @JvmField val deviceId: String = "",
    @JvmField val appVersion: String = "",
    @JvmField val tier: Int = 0,
    @JvmField val capabilityGrantRef: String = "",
)

/** One provider endpoint the entitlement covers, with its capability names. */
data class EntitlementProvider(
    @JvmField val providerId: String,
    @JvmField val endpoint: String,
    @JvmField val capabilities: List<String>,
)

/** Capabilities switched off by the server; global switches off everything. */
data class EntitlementKillSwitch(
    @JvmField val capabilities: List<String>,
    @JvmField val global: Boolean,
)
