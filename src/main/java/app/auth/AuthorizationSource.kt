package app.auth

import app.location.ProviderAuthorizationSnapshot
import app.location.SessionSource

/** A fixed authorization snapshot read as the current one, so actions are judged against it. */
class AuthorizationSource(private val snapshot: ProviderAuthorizationSnapshot) : SessionSource {
    override fun current(): ProviderAuthorizationSnapshot = snapshot
}
