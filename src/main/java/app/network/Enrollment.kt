package app.network

/** The server's answer to a device registration; member and entitlement come with a bootstrap. */
data class Enrollment(
    @JvmField val deviceId: String,
    @JvmField val tokens: ServerTokens,
    @JvmField val member: ServerMember?,
    @JvmField val entitlement: RawEntitlement?,
)
