package app.location

import app.identity.IdentityRequestFactory
import app.pririmex.Endpoint
import app.pririmex.PririmexLiveCollectionConfig
import app.pririmex.PririmexOrderActionRequest
import app.pririmex.PririmexOrderActionResult
import app.pririmex.SessionClient
import java.io.Closeable
import java.io.IOException

/** Which kind of provider use a session was opened for. */
enum class ProviderService { SEQ_READ, ORDER_DELIVERY }

/** The place-text settings a provider session uses. */
enum class PlaceCodec { DEFAULT }

/** The cache key of one provider session: an account on an endpoint. */
data class SessionKey(@JvmField val accountId: String, @JvmField val endpoint: Endpoint)

/** One account's session on one provider endpoint. */
class ProviderClient(
    val identity: IdentityRequestFactory,
    val endpoint: Endpoint,
    val settings: PlaceCodec,
    val service: ProviderService,
) : Closeable {
    val sessionClient = SessionClient()

    /** Sends one order action; a session failure is reported as [ProviderNetworkException]. */
    fun executeOrderAction(
        config: PririmexLiveCollectionConfig,
        request: PririmexOrderActionRequest,
        action: ProviderRequestAction,
    ): PririmexOrderActionResult {
        val trace = ArrayList<String>()
        return try {
            sessionClient.executeOrderAction(config, request, trace)
        } catch (exception: IOException) {
            sessionClient.close()
            throw ProviderNetworkException("Provider ${endpoint.name} ${action.name} 요청을 보내지 못했습니다.", exception)
        }
    }

    override fun close() {
        sessionClient.close()
    }
}
