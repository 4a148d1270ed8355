package app.location

import app.confirm.OrderAction
import app.confirm.ProviderMutationRequest
import app.identity.IdentityRequestFactory
import app.pririmex.Endpoint
import app.pririmex.OrderDetailRequest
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

    /**
     * A cancel past allocation and a completion without truck code "Y" name a value that only the
     * order's detail gives (its cancel time, its completion value): a blank one is read from the
     * detail before the action is built. A session failure is reported as [ProviderNetworkException].
     */
    fun withOrderDetail(config: PririmexLiveCollectionConfig, request: ProviderMutationRequest): ProviderMutationRequest {
        val detail = OrderDetailRequest(request.providerOrderId)
        val trace = ArrayList<String>()
        return try {
            // copy$default keeps every field whose bit is set: 1048063 takes only the cancel time,
            // 1047551 only the completion value.
            when {
                request.action == OrderAction.CANCEL && request.providerStateCode.orEmpty().trim() != "11" && request.cancelAvailableTime.isNullOrBlank() ->
                    ProviderMutationRequest.`copy$default`(request, null, sessionClient.readCancellationPolicy(config, detail, trace)?.availableTime, null, null, null, false, 1048063)
                request.action == OrderAction.COMPLETE && request.providerTruckCode?.trim()?.equals("Y", ignoreCase = true) != true && request.completionAuxValue.isNullOrBlank() ->
                    sessionClient.readOrderDetail(config, detail, trace).takeIf { it.requestedOrderMatched }
                        ?.let { ProviderMutationRequest.`copy$default`(request, null, null, it.completionAuxValue, null, null, false, 1047551) } ?: request
                else -> request
            }
        } catch (exception: IOException) {
            sessionClient.close()
            throw ProviderNetworkException("Provider ${endpoint.name} 주문 상세를 읽지 못했습니다.", exception)
        }
    }

    override fun close() {
        sessionClient.close()
    }
}
