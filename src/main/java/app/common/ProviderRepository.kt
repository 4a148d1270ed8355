package app.common

import android.app.Application
import app.identity.IdentityRequestFactory
import app.location.ActionAuthorizer
import app.location.ProviderRequestAction
import app.location.ProviderStateException
import app.pririmex.DriverInfoResult
import app.pririmex.Endpoint
import app.pririmex.GroupNoticeResult
import app.pririmex.PririmexLiveCollectionConfig
import app.pririmex.SessionClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The provider's driver-info and group-notice reads for one phone and endpoint, over a session of
 * its own. Each read checks the update block and the READ authorization before it is sent.
 */
class ProviderRepository(
    private val authorizer: ActionAuthorizer,
    private val usageBlocked: () -> Boolean,
    private val application: () -> Application,
) {
    private val session = SessionClient()

    suspend fun fetchDriverInfo(phoneNumber: String, endpoint: Endpoint): DriverInfoResult =
        withSession(phoneNumber, endpoint) { config -> session.readDriverInfo(config, ArrayList()) }

    suspend fun fetchNotices(phone: String, endpoint: Endpoint): GroupNoticeResult =
        withSession(phone, endpoint) { config -> session.readGroupNotices(config, ArrayList()) }

    private suspend fun <T> withSession(phone: String, endpoint: Endpoint, block: (PririmexLiveCollectionConfig) -> T): T {
        if (usageBlocked()) {
            throw ProviderStateException("APP_UPDATE_REQUIRED")
        }
        val decision = authorizer.authorize(phone, endpoint.name, ProviderRequestAction.READ, null, null)
        if (!decision.allowed) {
            throw ProviderStateException(decision.reasonCode ?: "PROVIDER_AUTHORIZATION_REQUIRED")
        }
        val config = IdentityRequestFactory.build(phone, endpoint, IdentityRequestFactory.appVersion(application()), false)
        return withContext(Dispatchers.IO) {
            try {
                block(config)
            } catch (exception: Throwable) {
                // A failed read leaves the session in an unknown state; the next read opens a new one.
                session.close()
                throw exception
            }
        }
    }
}
