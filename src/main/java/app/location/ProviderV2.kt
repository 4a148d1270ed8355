/*
 * Reads order lists from an endpoint-based provider and sends order actions to it, keeping one
 * cached client per account and endpoint pair. Each order read and each mutation first checks the
 * app-update gate. Each one then asks the injected authorizer to approve the account, endpoint and
 * action before a connection config is built through the identity factory. Reads run on the IO
 * dispatcher while holding a lock on the cached session's client. They send a work-start request
 * at most once per key and tag the returned orders with a composite id and a fallback status.
 * Mutations are validated and mapped to a provider action request. A failure inside a session
 * evicts and closes that cached client, and close() drops all clients and the record of started
 * work.
 */
package app.location

import android.content.Context
import app.confirm.DeliveryOutcome
import app.confirm.MutationTrigger
import app.confirm.OrderAction
import app.confirm.OrderAction.ACCEPT
import app.confirm.OrderAction.CANCEL
import app.confirm.OrderAction.COMPLETE
import app.confirm.OrderAction.CONFIRM
import app.confirm.ProviderDeliveryResult
import app.confirm.ProviderMutationRequest
import app.diagnostics.ReadSummaries
import app.identity.IdentityRequestFactory
import app.pririmex.Endpoint
import app.pririmex.FailureKind
import app.pririmex.FlagInfo
import app.pririmex.PririmexException
import app.pririmex.PririmexLiveCollectionConfig
import app.pririmex.PririmexLiveCollectionResult
import app.pririmex.PririmexOrderActionRequest
import app.pririmex.PririmexOrderActionResult
import app.pririmex.PririmexOrderActionType
import app.pririmex.SessionClient
import app.pririmex.SisdCodec
import app.order.Order
import app.order.OrderStatus
import app.update.UpdateManager
import com.galletix.driver.provider.V2ProviderReadSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Both read and mutation paths share the sessions map, so the client for a key is built by
 * whichever path reaches computeIfAbsent first, and its service argument is only applied at
 * creation.
 */
class ProviderV2(
    context: Context,
    private val client: ActionAuthorizer,
    private val delegate: IdentityRequestFactory,
) : ProviderGateway {
    /**
     * Exposes the same factory instance as delegate to Java callers as a plain field.
     */
    @JvmField
    val clientFactory: IdentityRequestFactory = delegate
    /**
     * Bound method reference, so the update check is evaluated fresh on every call rather than
     * once at construction.
     */
    private val appUpdateGate = UpdateManager(context)::isUpdateBlocked
    private val settings: PlaceCodec = PlaceCodec.DEFAULT
    /**
     * Diagnostics sinks; each call site wraps them in runCatching so a recording failure cannot
     * replace the exception being rethrown.
     */
    private val errorRecorder: (String, Throwable) -> Unit = ProviderDiagnostics::record
    private val summaryRecorder: (V2ProviderReadSummary) -> Unit = ProviderDiagnostics::recordSummary
    private val sessions = ConcurrentHashMap<SessionKey, ProviderClient>()
    /**
     * Keys whose session has had a work-start request sent; consulted by fetchOrders to strip the
     * work-start step from later reads.
     */
    private val startedScopes = ConcurrentHashMap.newKeySet<SessionKey>()
    /**
     * LinkedHashSet keeps the enum declaration order, and the set is built once and returned as-is
     * by endpointIds().
     */
    private val endpointNames =
        Endpoint.entries.mapTo(LinkedHashSet()) { endpoint -> endpoint.name }

    override fun endpointIds(): Set<String> = endpointNames

    /**
     * Orders with an UNKNOWN status and no provider state code come back as NEW. The config may
     * include the work-start step, so a first read for a key can start work.
     */
    override suspend fun getOrders(accountId: String, endpointId: String): List<Order> {
        val endpoint = resolveEndpoint(accountId, endpointId, ProviderRequestAction.READ)
        val config = acquireSession(accountId, endpoint)
        val result =
            withSession(accountId, endpoint) { key, session ->
                fetchOrders(key, session, config)
            }
        return result.orders.map { order ->
            order.withStatus(accountId, endpoint, OrderStatus.NEW)
        }
    }

    override suspend fun readSummary(accountId: String, endpointId: String): List<Order> {
        val endpoint = resolveEndpoint(accountId, endpointId, ProviderRequestAction.READ)
        // withoutStartWork removes the work-start step, so a summary read never starts work. If
        // the provider prompts for work start anyway, fetchOrders throws.
        val config = PririmexLiveCollectionConfig.withoutStartWork(acquireSession(accountId, endpoint))
        val result =
            withSession(accountId, endpoint) { key, session ->
                fetchOrders(key, session, config)
            }
        return result.orders.map { order ->
            order.withStatus(accountId, endpoint, OrderStatus.IN_PROGRESS)
        }
    }

    override suspend fun sendRequest(request: ProviderMutationRequest): ProviderDeliveryResult {
        // The gate is checked before validation, so a blocked app reports APP_UPDATE_REQUIRED even
        // for an otherwise invalid request.
        if (appUpdateGate()) {
            return ProviderDeliveryResult(DeliveryOutcome.NOT_SENT, "APP_UPDATE_REQUIRED")
        }
        val action = request.action
        val providerStateCode = request.providerStateCode
        // Only ACCEPT requests go through the order validator; a non-null reason short-circuits
        // with NOT_SENT before any authorization or network work.
        val ineligibleReason =
            if (action == ACCEPT) {
                ProviderOrderValidator.validateProviderOrder(
                    request.endpointId,
                    request.providerOrderId,
                    providerStateCode,
                )
            } else {
                null
            }
        if (ineligibleReason != null) {
            return ProviderDeliveryResult(DeliveryOutcome.NOT_SENT, ineligibleReason)
        }
        // CONFIRM requests get their own state-code check, returning NOT_SENT with the validator's
        // reason.
        val confirmReason =
            if (action == CONFIRM) {
                ProviderConfirmValidator.validateConfirm(request.endpointId, providerStateCode)
            } else {
                null
            }
        if (confirmReason != null) {
            return ProviderDeliveryResult(DeliveryOutcome.NOT_SENT, confirmReason)
        }
        val capability =
            when (action) {
                ACCEPT -> ProviderRequestAction.ACCEPT
                CONFIRM -> ProviderRequestAction.CONFIRM
                CANCEL -> ProviderRequestAction.CANCEL
                COMPLETE -> ProviderRequestAction.COMPLETE
            }
        val endpoint =
            try {
                // Authorization is checked for the mutation capability, together with the request
                // origin and delegated session.
                val mutationEndpoint =
                    resolveEndpoint(
                        request.accountId,
                        request.endpointId,
                        capability,
                        request.origin,
                        request.delegatedSessionId,
                    )
                // A second check also demands READ permission for the same endpoint; its return
                // value is discarded and only its exception matters.
                resolveEndpoint(
                    request.accountId,
                    mutationEndpoint.name,
                    ProviderRequestAction.READ,
                )
                mutationEndpoint
            } catch (exception: ProviderStateException) {
                return ProviderDeliveryResult(
                    DeliveryOutcome.NOT_SENT,
                    exception.message,
                )
            }
        // Only the three listed exception types become NOT_SENT results; any other failure from
        // the session or the mutation propagates to the caller.
        return try {
            withOrderSession(request.accountId, endpoint) { writeConfig, session ->
                sendMutation(writeConfig, session, request, endpoint, capability)
            }
        } catch (exception: ProviderStateException) {
            ProviderDeliveryResult(DeliveryOutcome.NOT_SENT, exception.message)
        } catch (exception: ProviderNetworkException) {
            ProviderDeliveryResult(
                DeliveryOutcome.NOT_SENT,
                "PROVIDER_SESSION_UNAVAILABLE",
            )
        } catch (exception: ProviderIoException) {
            ProviderDeliveryResult(
                DeliveryOutcome.NOT_SENT,
                "PROVIDER_CONFIGURATION_UNAVAILABLE",
            )
        }
    }

    /**
     * Same read path as getOrders, but returns the raw collection result, so orders keep their
     * provider ids and statuses.
     */
    override suspend fun placeOrder(accountId: String, endpointId: String): Any? {
        val endpoint = resolveEndpoint(accountId, endpointId, ProviderRequestAction.READ)
        val config = acquireSession(accountId, endpoint)
        return withSession(accountId, endpoint) { key, session ->
            fetchOrders(key, session, config)
        }
    }

    override fun close() {
        // Each close is isolated so one failing client does not stop the rest from being closed.
        sessions.values.forEach { sessionEntry ->
            runCatching { sessionEntry.close() }
        }
        sessions.clear()
        // Clearing this means the next read on a fresh session will request work start again.
        startedScopes.clear()
    }

    internal fun resolveEndpoint(
        accountId: String,
        endpointId: String,
        action: ProviderRequestAction,
        origin: MutationTrigger? = null,
        delegatedSessionId: String? = null,
    ): Endpoint {
        // Matching is case-insensitive on input: "abc" becomes "ABC" before both authorization and
        // the enum lookup.
        val normalizedEndpointId = endpointId.uppercase()
        val decision =
            client.authorize(accountId, normalizedEndpointId, action, origin, delegatedSessionId)
        // Authorization runs before the support check, so a denied, unsupported endpoint reports
        // the authorizer's reason, or PROVIDER_AUTHORIZATION_REQUIRED when it gives none.
        if (!decision.allowed) {
            throw ProviderStateException(decision.reasonCode ?: "PROVIDER_AUTHORIZATION_REQUIRED")
        }
        return Endpoint.entries.firstOrNull { endpoint -> endpoint.name == normalizedEndpointId }
            ?: throw ProviderStateException("PROVIDER_ENDPOINT_NOT_SUPPORTED")
    }

    internal fun checkAppUpdate() {
        if (appUpdateGate()) {
            throw ProviderStateException("APP_UPDATE_REQUIRED")
        }
    }

    internal suspend fun acquireSession(
        accountId: String,
        endpoint: Endpoint,
    ): PririmexLiveCollectionConfig {
        // The gate is checked both before and after building the config, so an update that becomes
        // required while the factory runs still aborts the read.
        checkAppUpdate()
        return try {
            delegate.buildIdentityRequest(accountId, endpoint)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: ProviderStateException) {
            throw exception
        } catch (exception: Throwable) {
            throw ProviderIoException("Provider 연결 설정을 만들지 못했습니다.", exception)
        }.also { checkAppUpdate() }
    }

    /**
     * (accountId, endpoint) 키별로 캐시된 세션을 재사용해 IO 디스패처에서 [block] 을 실행한다.
     * 실패하면 해당 세션을 캐시에서 빼고 닫은 뒤 예외를 다시 던진다.
     */
    internal suspend fun <T> withSession(
        accountId: String,
        endpoint: Endpoint,
        block: (SessionKey, ProviderClient) -> T,
    ): T {
        checkAppUpdate()
        // Re-authorizes READ on every session use, even when the caller already resolved the
        // endpoint.
        resolveEndpoint(accountId, endpoint.name, ProviderRequestAction.READ)
        val key = SessionKey(accountId, endpoint)
        val created =
            sessions.computeIfAbsent(key) { sessionKey ->
                ProviderClient(
                    delegate,
                    sessionKey.endpoint,
                    settings,
                    ProviderService.SEQ_READ,
                )
            }
        return try {
            withContext(Dispatchers.IO) {
                block(key, created)
            }
        } catch (exception: Throwable) {
            // Cancellation is not logged as an error, but the session is still evicted below.
            if (exception !is CancellationException) {
                runCatching { errorRecorder(endpoint.name, exception) }
            }
            // The two-argument remove only evicts if the map still holds this exact client, so a
            // replacement created by a concurrent call is left in place.
            if (sessions.remove(key, created)) {
                runCatching { created.close() }
            }
            throw exception
        }
    }

    /**
     * 주문 변경 전용 세션 실행. 연결 설정을 새로 만든 뒤 IO 디스패처에서 [block] 을 실행하고,
     * 실패하면 해당 세션을 캐시에서 빼고 닫는다.
     */
    private suspend fun <T> withOrderSession(
        accountId: String,
        endpoint: Endpoint,
        block: (PririmexLiveCollectionConfig, ProviderClient) -> T,
    ): T {
        // Unlike withSession, this path neither re-authorizes nor records the error before
        // evicting.
        checkAppUpdate()
        val key = SessionKey(accountId, endpoint)
        val created =
            sessions.computeIfAbsent(key) { sessionKey ->
                ProviderClient(
                    delegate,
                    sessionKey.endpoint,
                    settings,
                    ProviderService.ORDER_DELIVERY,
                )
            }
        return try {
            // A fresh config is built for every mutation, even when the client itself comes from
            // the cache.
            val config =
                try {
                    delegate.buildIdentityRequest(accountId, endpoint)
                } catch (exception: CancellationException) {
                    throw exception
                } catch (exception: ProviderStateException) {
                    throw exception
                } catch (exception: Throwable) {
                    throw ProviderIoException("Provider 연결 설정을 만들지 못했습니다.", exception)
                }
            checkAppUpdate()
            withContext(Dispatchers.IO) {
                block(config, created)
            }
        } catch (exception: Throwable) {
            if (sessions.remove(key, created)) {
                runCatching { created.close() }
            }
            throw exception
        }
    }

    private fun fetchOrders(
        key: SessionKey,
        client: ProviderClient,
        config: PririmexLiveCollectionConfig,
    ): PririmexLiveCollectionResult {
        // Example: a config asking for work start on a key already in startedScopes is downgraded,
        // so the work-start packet is sent only once per key until close() or eviction.
        val effectiveConfig =
            if (
                config.startWorkBeforeOrderRequest &&
                startedScopes.contains(key)
            ) {
                PririmexLiveCollectionConfig.withoutStartWork(config)
            } else {
                config
            }
        val session = client.sessionClient
        val result =
            synchronized(session) {
                val trace = ArrayList<String>()
                val connection =
                    try {
                        // Fills trace while connecting; an IOException here closes the session
                        // before rethrowing.
                        session.openConnection(effectiveConfig, trace)
                    } catch (exception: IOException) {
                        session.close()
                        throw exception
                    }
                try {
                    // Work start is requested only when the config asks for it and this client has
                    // not yet recorded it.
                    val didRequestWorkStart =
                        effectiveConfig.startWorkBeforeOrderRequest && !session.workStarted
                    if (didRequestWorkStart) {
                        val identity = effectiveConfig.login
                        connection.write(
                            SisdCodec.encodePacket(101, 290, identity.companyCode, identity.memberCode, listOf("")),
                        )
                        // A missing response is turned into a PririmexException with the
                        // WORK_START failure kind, and requireSuccess checks the response that
                        // does arrive.
                        val response =
                            SessionClient.awaitResponse(
                                connection,
                                290,
                                session.responseTimeoutMs,
                                6,
                                trace,
                                "업무시작",
                            ) ?: throw PririmexException(
                                "업무시작 응답 290을 받지 못했습니다.",
                                FailureKind.WORK_START,
                            )
                        SessionClient.requireSuccess(response)
                        // The session is marked as started only after a successful response, so a
                        // failed attempt is retried on the next read.
                        session.workStarted = true
                        session.workStartFlag = FlagInfo(false)
                    }
                    val page =
                        session.readOrderPage(connection, effectiveConfig, trace, "주문 목록", session.partition)
                    var orders = page.orders
                    var workStartPrompt = page.workStartPromptReceived
                    var responded = page.snapshotResponded
                    // 업무시작 직후 빈 목록이면 제한 횟수(0~10)만큼 다시 조회한다.
                    val retryLimit = 0.coerceIn(0, 10)
                    var attempt = 0
                    while (didRequestWorkStart && responded && orders.isEmpty() && attempt < retryLimit) {
                        SessionClient.pause()
                        attempt++
                        val retry =
                            session.readOrderPage(
                                connection,
                                effectiveConfig,
                                trace,
                                "업무시작 후 주문 목록 재확인",
                                session.partition,
                            )
                        responded = retry.snapshotResponded
                        if (!responded) {
                            break
                        }
                        orders = retry.orders
                        workStartPrompt = retry.workStartPromptReceived
                    }
                    val collected =
                        PririmexLiveCollectionResult(
                            trace,
                            orders,
                            session.sessionInfo,
                            responded,
                            didRequestWorkStart,
                            workStartPrompt,
                            session.partition,
                        )
                    // A page without a snapshot response closes the session but still returns the
                    // result, so the work-start bookkeeping below runs before the throw.
                    if (!responded) {
                        session.close()
                    }
                    collected
                } catch (exception: IOException) {
                    session.close()
                    throw exception
                }
            }
        // Recorded even when the snapshot did not respond, since the work-start request itself
        // succeeded.
        if (result.didRequestWorkStart) {
            startedScopes.add(key)
        }
        if (!result.snapshotResponded) {
            throw ProviderReplyUnavailableException(result)
        }
        // A prompt the client did not trigger means work was not started here. The summary is
        // recorded first, and then the read fails.
        if (result.workStartPromptReceived && !result.didRequestWorkStart) {
            runCatching {
                summaryRecorder(ReadSummaries.fromResult(key.endpoint.name, result, null))
            }
            throw ProviderInvalidStateException("인성 업무시작을 확인하지 못했습니다.")
        }
        return result
    }

    private fun sendMutation(
        config: PririmexLiveCollectionConfig,
        client: ProviderClient,
        request: ProviderMutationRequest,
        endpoint: Endpoint,
        providerAction: ProviderRequestAction,
    ): ProviderDeliveryResult {
        // The request is enriched with order detail and then mapped. A null mapping means required
        // identifiers are missing, and nothing is sent.
        val actionRequest = buildCompletion(client.withOrderDetail(config, request)) ?: return ProviderDeliveryResult(
            DeliveryOutcome.NOT_SENT,
            "PROVIDER_ORDER_IDENTIFIER_UNAVAILABLE",
        )
        return client.executeOrderAction(config, actionRequest, providerAction)
            .toDeliveryResult(endpoint)
    }

    companion object {
        /**
         * Codes compared against the trimmed second response field of an ACCEPT_FROM_LIST result.
         */
        val ERROR_CODES = setOf("1", "2", "7")

        /**
         * Example: responseFields ["x", " 7 "] gives "7", which is recoverable. With fewer than
         * two fields the code is null and the result is false. COMPLETE and DETAIL_CONFIRM are
         * never recoverable.
         */
        fun isRecoverable(result: PririmexOrderActionResult): Boolean =
            when (result.type) {
                PririmexOrderActionType.ACCEPT_FROM_LIST -> {
                    val code = result.responseFields.getOrNull(1)?.trim()
                    code in ERROR_CODES
                }

                PririmexOrderActionType.CANCEL_ALLOCATION ->
                    result.responseCommand == 105

                PririmexOrderActionType.COMPLETE ->
                    false

                PririmexOrderActionType.DETAIL_CONFIRM ->
                    false

                PririmexOrderActionType.CANCEL ->
                    result.responseResultCode == 107
            }
    }
}

/**
 * Returns null when the request lacks what its action needs; sendMutation turns that null into
 * NOT_SENT.
 */
internal fun buildCompletion(u: ProviderMutationRequest): PririmexOrderActionRequest? = when (u.action) {
    OrderAction.CANCEL -> when {
        // A state code of " 11 " trims to "11" and selects allocation cancel. Otherwise a
        // non-blank cancelAvailableTime is required, or the result is null.
        u.providerStateCode.orEmpty().trim() == "11" -> PririmexOrderActionRequest(PririmexOrderActionType.CANCEL_ALLOCATION, u.providerOrderId)
        else -> u.cancelAvailableTime?.takeIf { it.isNotBlank() }?.let { PririmexOrderActionRequest(PririmexOrderActionType.CANCEL, u.providerOrderId, cancelAvailableTime = it) }
    }
    // Allowed when the trimmed truck code equals "Y" in any case, or when an aux value is present.
    // Example: truck "y" with no aux gives aux "" and completionAuxValueRequired false, while
    // truck "N" with a blank aux gives null.
    OrderAction.COMPLETE -> u.takeIf { it.providerTruckCode?.trim()?.equals("Y", ignoreCase = true) == true || !it.completionAuxValue.isNullOrBlank() }?.let { PririmexOrderActionRequest(PririmexOrderActionType.COMPLETE, u.providerOrderId, completionAuxValue = it.completionAuxValue.orEmpty(), completionAuxValueRequired = it.providerTruckCode?.trim()?.equals("Y", ignoreCase = true) != true) }
    // ACCEPT needs both a non-blank state code and a non-blank truck code.
    OrderAction.ACCEPT -> u.takeIf { !it.providerStateCode.isNullOrBlank() && !it.providerTruckCode.isNullOrBlank() }?.let { PririmexOrderActionRequest(PririmexOrderActionType.ACCEPT_FROM_LIST, u.providerOrderId, orderStateCode = it.providerStateCode, truckCode = it.providerTruckCode) }
    // CONFIRM always maps, with only the order id.
    OrderAction.CONFIRM -> PririmexOrderActionRequest(PririmexOrderActionType.DETAIL_CONFIRM, u.providerOrderId)
}

/**
 * Example: account "acc1", endpoint ABC and provider order "123" give id "acc1:ABC:123". The
 * fallback status replaces the status only when it is UNKNOWN and the provider state code is null
 * or blank.
 */
private fun Order.withStatus(
    accountId: String,
    endpoint: Endpoint,
    fallbackStatus: OrderStatus,
): Order =
    copy(
        // 계정·엔드포인트·주문 ID 복합 키.
        id = "$accountId:${endpoint.name}:${providerOrderId}",
        userId = accountId,
        providerId = endpoint.name,
        status =
            if (this.status == OrderStatus.UNKNOWN && providerStateCode.isNullOrBlank()) {
                fallbackStatus
            } else {
                this.status
            },
    )

private fun Order.copy(id: String, userId: String?, providerId: String, status: OrderStatus): Order =
    Order.`copy$default`(this, id, userId, providerId, status, null, 16384)
