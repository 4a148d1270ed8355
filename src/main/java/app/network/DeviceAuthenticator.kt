package app.network

/** Sign-in when no session was stored: register the device, and refresh when registration asks to retry. */
object DeviceAuthenticator {
    /** Gives null when cancelled meanwhile; the caller then leaves its state as it is. */
    suspend fun authenticate(
        register: suspend () -> DeviceAuthResult,
        isCancelled: () -> Boolean,
        refresh: suspend () -> DeviceAuthResult,
    ): DeviceAuthResult? {
        val registered = register()
        if (isCancelled()) return null
        if (registered !is ActionRequiredWithRecovery || !registered.retryable) return registered
        val refreshed = refresh()
        return if (isCancelled()) null else refreshed
    }
}
