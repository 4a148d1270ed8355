package app.location

/** Where the current provider authorization snapshot is read from. */
interface SessionSource {
    fun current(): ProviderAuthorizationSnapshot
}
