package app.location

/** The provider authorization as of now, which order actions are checked against. */
object ActionClock {
    fun current(): ProviderAuthorizationSnapshot = AuthStateCache.instance.current()
}
