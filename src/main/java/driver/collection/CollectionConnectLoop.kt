/*
 * Runs one collection run for a user in two phases. First it checks membership with retries and
 * opens a provider session, then it polls snapshots until the run is stopped, superseded or hits a
 * failure it won't retry. After every step that can suspend, it checks
 * runTracker.isCurrent(userId) and isStopRequested(userId), so a stale or stopped run returns
 * without publishing anything. The loop takes sessionLock when it installs the session and
 * whenever it publishes CONNECTED or RECONNECTING state through the companion's mutable runtime
 * state. The private extensions at the end map the loop's names onto the service's own members.
 */
package driver.collection

import android.os.SystemClock
import animation.RetryPolicy
import app.confirm.MutationReconciliationReport
import app.confirm.MutationService as DurableMutationOutcomeCleanupWorker
import app.session.ComposeHelpers
import app.location.ProviderStateException
import app.location.AuthStateCache
import app.orderalert.SettingsStore
import app.network.ActionRequiredWithRecovery
import app.network.Authenticated
import app.network.DeviceAuthRepository
import app.network.Unverified.UNVERIFIED as MembershipRecheckRequired
import provider.RefreshSchedule as RetryBackoff
import app.attest.AttestationUtils
import app.ui.ConnectionState
import com.galletix.driver.service.V2CollectionService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds one run's inputs. The orders list is handed to every fetchSnapshot call, and the service
 * receives all results and stop decisions.
 */
class CollectionConnectLoop(
    private val service: V2CollectionService,
    private val userId: Long,
    private val connector: ProviderConnector,
    private val authRepository: DeviceAuthRepository,
    private val orders: ArrayList<V2TrackedOrder>,
) {
    /**
     * Returns without a message when the run stops or is replaced. It calls stopCollection with a
     * user-facing detail when the run fails. CancellationException is rethrown in both try blocks
     * that catch it, so cancelling the coroutine is never turned into a stop message.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Drives both the poll delay after a good snapshot and the reconnect delay after a
        // retryable failure.
        val backoff = RetryBackoff(1)
        // Reset after every successful fetch, so only failures in a row count toward giving up.
        val retryPolicy = RetryPolicy()
        // Kept apart from the poll backoff and passed to each authorization refresh.
        val authRetryBackoff = RetryBackoff(0)
        // Base for both recorded durations, AUTHORIZATION and FIRST_SNAPSHOT, so each is measured
        // from the start of the run.
        val startTime = SystemClock.elapsedRealtime()

        val connectingState = V2CollectionService.collectionRuntimeStateMutable_V2
        // Publishes CONNECTING and clears any old message before the first network call. The copy
        // keeps the orders and the other fields that were shown before.
        connectingState.value =
            connectingState.value.copy(
                connectionState = ConnectionState.CONNECTING,
                userMessage = null,
            )

        val connectResult = try {
            // Retries the membership check. onSuccess reports whether this run is still current,
            // and each error also queues a background membership refresh. A null result ends the
            // run silently.
            CollectionRuntimeOrchestrator.retryWithBackoff(
                blockRun = {
                    CollectOrdersUseCase(
                        authRepository = authRepository,
                        capacity = null,
                    ).invoke()
                },
                onSuccess = { _ ->
                    service.runTracker.isCurrent(userId)
                },
                onError = { _ ->
                    service.refreshMembership()
                },
            ) ?: return
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            // Any other failure of the membership check stops the run with a try-again-later
            // message.
            service.stopCollection(
                detail = "회원 이용 상태를 새로 확인하지 못했습니다. 잠시 후 다시 시작해 주세요.",
                userId = userId,
            )
            return
        }

        // Maps the three membership outcomes to a gate. Only Authenticated passes, and the other
        // two carry the message to show.
        val verificationGate =
            when (connectResult) {
                is Authenticated -> OrdinaryActionLifecycleVerificationGate.Verified
                is ActionRequiredWithRecovery ->
                    OrdinaryActionLifecycleVerificationGate.Rejected(
                        connectResult.message,
                    )

                // Compared by equality because it is a single object, not a type.
                MembershipRecheckRequired ->
                    OrdinaryActionLifecycleVerificationGate.Rejected(
                        "회원 확인을 다시 진행해 주세요.",
                    )
            }

        when (verificationGate) {
            OrdinaryActionLifecycleVerificationGate.Verified -> Unit
            is OrdinaryActionLifecycleVerificationGate.Rejected -> {
                // A rejected gate stops the run with the rejection's own message.
                service.stopCollection(
                    detail = verificationGate.message,
                    userId = userId,
                )
                return
            }
        }

        // The membership check suspended, so the run may have been replaced or stopped in the
        // meantime.
        if (!service.runTracker.isCurrent(userId)) return
        if (service.isStopRequested(userId)) return

        ActionLifecycleVerificationMonitor.record(
            action = ActionLifecycleVerificationAction.AUTHORIZATION,
            durationMillis = SystemClock.elapsedRealtime() - startTime,
        )

        // A false result from applyAuthorization ends the run here with no message of its own.
        if (!service.checkRuntime(runtimeSnapshot = AuthStateCache.instance.current(), userId = userId)) return
        if (service.isStopRequested(userId)) return

        val session = try {
            // A failure while opening the session stops the run. There is nothing to close yet,
            // because the session was never stored.
            service.openSession(connector)
        } catch (error: Throwable) {
            service.stopCollection(
                detail = "콜 연결을 시작하지 못했습니다. 잠시 후 다시 시도해 주세요.",
                userId = userId,
            )
            return
        }

        // Installs the session only if this run is current and the collection job is still active.
        // The check and the write share one lock, so a run that was replaced cannot overwrite the
        // session of a newer run.
        val sessionAccepted = synchronized(service.sessionLock) {
            val alive = service.collectionJob
            if (service.runTracker.isCurrent(userId) && alive != null && alive.isActive) {
                service.activeSession = session
                true
            } else false
        }

        if (!sessionAccepted) {
            // A session that was turned down is closed here because nothing else holds it. A
            // failure while closing is ignored.
            runCatching { session.close() }
            return
        }

        // Makes FIRST_SNAPSHOT be recorded once per run, at the first snapshot that is published.
        var firstSnapshotRecorded = false
        // Poll the provider until the run is stopped, superseded or fails for good.
        while (true) {
            try {
                if (!service.runTracker.isCurrent(userId)) return
                if (service.isStopRequested(userId)) return

                // Checked on every poll, so turning notifications off ends the run at the next
                // poll.
                if (!service.canPostNotifications()) {
                    service.stopCollection(
                        detail = "알림을 켠 뒤 콜 수신과 확정 모드를 다시 시작해 주세요.",
                        userId = userId,
                    )
                    return
                }
                if (service.updateGate.isUpdateBlocked()) {
                    service.stopCollection(
                        detail = "앱을 업데이트한 뒤 콜 수신을 다시 시작해 주세요.",
                        userId = userId,
                    )
                    return
                }

                // Runs on every poll before the fetch. Stop and authorization are checked again
                // because the refresh can change both.
                service.refreshAuthorization(authRepository, authRetryBackoff, userId)
                if (service.isStopRequested(userId)) return
                if (!service.checkRuntime(runtimeSnapshot = AuthStateCache.instance.current(), userId = userId)) return
                if (service.isStopRequested(userId)) return

                val snapshot = session.fetchSnapshot(orders)
                // A good fetch clears the failure count, so a later failure starts a new retry
                // sequence.
                retryPolicy.reset()
                if (!service.runTracker.isCurrent(userId)) return
                if (service.isStopRequested(userId)) return

                // Reconciles the stored request outcomes after each fetch. Its sets feed
                // syncIdleOrders, and a load error stops the run.
                val reconciliationReport = DurableMutationOutcomeCleanupWorker
                    .getInstance(service.applicationContext)
                    .reconcile()
                if (!service.runTracker.isCurrent(userId)) return
                if (service.isStopRequested(userId)) return

                if (reconciliationReport.loadError != null) {
                    service.stopCollection(
                        detail = "저장된 요청 상태를 확인할 수 없습니다. 고객센터에 문의해 주세요.",
                        userId = userId,
                    )
                    return
                }

                // Publishes only while this run is current and its job is active. This keeps a run
                // that was replaced from overwriting the state of a newer one.
                val publishStartedState = synchronized(service.sessionLock) {
                    if (service.runTracker.isCurrent(userId) && service.collectionJob?.isActive == true) {
                        val hasActiveCall = snapshot.activeCount > 0
                        // activeCallNotice always returns null, so the message comes from the
                        // active count alone. For example, activeCount 2 shows the re-checking
                        // text and activeCount 0 shows no message.
                        val userMessage = (if (hasActiveCall) service.activeCallNotice() else null)
                            ?: if (snapshot.activeCount > 0) {
                                "진행 콜을 다시 확인하고 있습니다. 신규 콜은 계속 표시합니다."
                            } else {
                                null
                            }

                        // Replaces the whole state. Provider actions are blocked while any call is
                        // active, auto mode is reported whenever an auto-confirm job exists, and
                        // the message title is null.
                        V2CollectionService.collectionRuntimeStateMutable_V2.value =
                            CollectionRuntimeState(
                                ConnectionState.CONNECTED,
                                snapshot.orders,
                                userMessage,
                                service.autoConfirmJob != null,
                                service.trackedOrderStore.all(),
                                snapshot.activeCount > 0,
                            )

                        // Alerts are enabled only when there is no active call. The decision
                        // compares the snapshot with the order keys stored by the last publish.
                        val alertDecision = decideOrderAlert(
                            service.orderAlertHistory,
                            snapshot.orders,
                            snapshot.activeCount == 0,
                        )
                        // Stores the keys from this decision, so the next poll alerts only on
                        // orders that are new to it.
                        service.applyOrderAlertState(alertDecision.alertState)
                        if (alertDecision.shouldPlaySound && service.alertSettings.soundEnabled) {
                            service.orderAlertPlayer.play(service.alertSettings.sound)
                        }
                        true
                    } else false
                }

                // False means the run was replaced or its job ended between the fetch and the
                // publish.
                if (!publishStartedState) return

                if (!firstSnapshotRecorded) {
                    ActionLifecycleVerificationMonitor.record(
                        action = ActionLifecycleVerificationAction.FIRST_SNAPSHOT,
                        durationMillis = SystemClock.elapsedRealtime() - startTime,
                    )
                    firstSnapshotRecorded = true
                }

                if (snapshot.activeCount == 0) {
                    // Runs only when no call is active. The number of unresolved groups is passed
                    // as the in-flight count, along with the reconciled sets.
                    service.syncIdleOrders(
                        userId,
                        snapshot.orders,
                        reconciliationReport.unresolvedIds.size,
                        reconciliationReport.unresolvedIds,
                        reconciliationReport.confirmedIds,
                        reconciliationReport.rejectedIds,
                    )
                }

                if (!service.runTracker.isCurrent(userId)) return
                if (service.isStopRequested(userId)) return

                // The wait depends on the active count and the provider's poll hint, and it passes
                // through the coordinator's validated-network wait.
                service.pollScheduler.awaitNext(
                    backoff.nextDelay(snapshot.activeCount, snapshot.pollHintMillis),
                )

                if (!service.runTracker.isCurrent(userId)) return
                if (service.isStopRequested(userId)) return
            } catch (error: CancellationException) {
                throw error
            } catch (error: ProviderStateException) {
                // A provider-state error is never retried. Its reason picks the stop message, and
                // a null reason is passed on as an empty string.
                service.stopCollection(
                    detail = V2CollectionService.providerStateMessage(error.reason),
                    userId = userId,
                )
                return
            } catch (error: Throwable) {
                // A failure in a run that has been replaced is dropped without changing any state.
                if (!service.runTracker.isCurrent(userId)) return

                val failure = classifyFailure(error)
                // Once the policy refuses another retry, the failure's terminal message and notice
                // id stop the run.
                if (!retryPolicy.shouldRetry(failure)) {
                    service.stopCollection(
                        detail = failure.stopMessage,
                        userId = userId,
                        noticeEventId = failure.noticeEventId,
                    )
                    return
                }

                // Shows RECONNECTING with the failure's retry message and turns auto mode off in
                // the state that is shown.
                val reconnecting = synchronized(service.sessionLock) {
                    if (service.runTracker.isCurrent(userId) && service.collectionJob?.isActive == true) {
                        val notice = service.activeCallNotice()
                        val runtimeState = V2CollectionService.collectionRuntimeStateMutable_V2
                        runtimeState.value =
                            runtimeState.value.copy(
                                connectionState = ConnectionState.RECONNECTING,
                                userMessage = notice ?: failure.retryMessage,
                                autoModeActive = false,
                            )
                        true
                    } else false
                }

                if (!reconnecting) return

                // Waits the full reconnect delay while online. While offline it waits until the
                // network is back or the delay runs out.
                service.reconnectDelayer.await(backoff.reconnectDelay()) { service.hasNetwork() }

                if (!service.runTracker.isCurrent(userId)) return
                if (service.isStopRequested(userId)) return
            }
        }
    }
}

// The service's members under the names this loop uses.
private val V2CollectionService.runTracker get() = generationSlot
private val V2CollectionService.sessionLock get() = lock
private var V2CollectionService.activeSession
    get() = connection
    set(value) {
        connection = value
    }
private val V2CollectionService.autoConfirmJob get() = activeAutoMode
/**
 * Null before the first alert decision has been applied.
 */
private val V2CollectionService.orderAlertHistory: Set<*>? get() = lastOrderKeys
/**
 * The holder's value is cast to SettingsStore on every read.
 */
private val V2CollectionService.alertSettings get() = serviceComponentHolder.value as SettingsStore
private val V2CollectionService.orderAlertPlayer get() = alertPlayer
/**
 * The poll wait and the reconnect wait both use the same coordinator.
 */
private val V2CollectionService.pollScheduler get() = coordinator
private val V2CollectionService.reconnectDelayer get() = coordinator
private val V2CollectionService.Companion.collectionRuntimeStateMutable_V2 get() = mutableState
private fun V2CollectionService.Companion.providerStateMessage(reason: String?) = startFailureMessage(reason ?: "")
/**
 * Called with the user id as the generation, as in every use in the loop.
 */
private fun V2CollectionService.isStopRequested(generation: Long) = finishIfStopRequested(generation)
private fun V2CollectionService.stopCollection(detail: String, userId: Long, noticeEventId: String? = null) =
    blockCollection(detail, userId, noticeEventId)
private fun V2CollectionService.checkRuntime(runtimeSnapshot: app.location.ProviderAuthorizationSnapshot, userId: Long) =
    applyAuthorization(runtimeSnapshot, userId)
private fun V2CollectionService.canPostNotifications() = notificationsEnabled()
/**
 * Copies the connector's account ids onto each new connection before the connection is returned.
 */
private fun V2CollectionService.openSession(connector: ProviderConnector) =
    createConnection(connector.replacesRestoredSession).also { it.accountIds = connector.accountIds }
private fun V2CollectionService.refreshAuthorization(repository: DeviceAuthRepository, backoff: RetryBackoff, generation: Long) =
    scheduleProviderRefresh(provider.ProviderGateway(repository), backoff, generation)
// A failed attempt also asks for the background refresh of the membership (tokens, member, entitlement).
private fun V2CollectionService.refreshMembership() = com.galletix.driver.server.V2EntitlementRefreshWorker.enqueue(applicationContext)
// The service keeps no notice of its own about active calls, so the loop's own text stands; asking stops nothing.
private fun V2CollectionService.activeCallNotice(): String? = null
/**
 * Overwrites the stored keys outright; there is no merging with the old set.
 */
private fun V2CollectionService.applyOrderAlertState(state: Set<*>) {
    lastOrderKeys = state
}
/**
 * False when there is no ConnectivityManager or no active network.
 */
private fun V2CollectionService.hasNetwork() =
    getSystemService(android.net.ConnectivityManager::class.java)?.activeNetwork != null
/**
 * The rejected ids from the reconciliation arrive here as the closed set.
 */
private suspend fun V2CollectionService.syncIdleOrders(
    generation: Long,
    orders: List<app.order.Order>,
    inFlightCount: Int,
    unresolved: Set<String>,
    confirmed: Set<String>,
    closed: Set<String>,
) = processOrders(generation, orders, inFlightCount, unresolved, confirmed, closed)
private val V2CollectionService.trackedOrderStore get() = orderThrottle
/**
 * Expects every active throttle value to be a V2TrackedOrder; any other value makes the cast
 * throw.
 */
private fun app.throttle.OrderThrottle.all(): List<app.order.Order> = activeValues().map { (it as V2TrackedOrder).order }
private val SettingsStore.soundEnabled get() = isSoundEnabled
private val SettingsStore.sound get() = alertSound
private suspend fun NetworkWaiter.awaitNext(millis: Long) = awaitValidatedNetwork(millis)
// Waits until the network is back or the time is up; a network already there waits the full time.
private suspend fun NetworkWaiter.await(millis: Long, online: () -> Boolean) =
    if (online()) kotlinx.coroutines.delay(millis) else awaitValidatedNetwork(millis)
private fun decideOrderAlert(known: Set<*>?, orders: List<*>, enabled: Boolean) = AttestationUtils.decideOrderAlert(known, orders, enabled)
private val V2OrderAlertDecision.alertState: Set<*> get() = knownAvailableOrderKeys
private fun classifyFailure(error: Throwable) = ComposeHelpers.mapErrorToStatus(error)
private val CollectionFailureDecision.stopMessage get() = terminalUserMessage
private val CollectionFailureDecision.retryMessage get() = userMessage
private val CollectionFailureDecision.noticeEventId get() = userMessageTitle
/**
 * Unchecked: the element type is not verified when the set is read, only when an element is used
 * as a String.
 */
@Suppress("UNCHECKED_CAST")
private val MutationReconciliationReport.unresolvedIds get() = unresolvedOrderGroupKeys as Set<String>
@Suppress("UNCHECKED_CAST")
private val MutationReconciliationReport.confirmedIds get() = recentlyConfirmedAcceptanceOrderGroupKeys as Set<String>
@Suppress("UNCHECKED_CAST")
private val MutationReconciliationReport.rejectedIds get() = recentlyClosedOrderGroupKeys as Set<String>
private val MutationReconciliationReport.loadError get() = blockedReason
/**
 * The reconcile result is cast to the report type on every call.
 */
private suspend fun DurableMutationOutcomeCleanupWorker.reconcile() = reconcileOrders() as MutationReconciliationReport
/**
 * Changes only the connection state, the message and auto mode. Orders, tracked orders, the action
 * block and the title are carried over.
 */
private fun CollectionRuntimeState.copy(
    connectionState: ConnectionState = this.connectionState,
    userMessage: String? = this.userMessage,
    autoModeActive: Boolean = this.autoModeActive,
) = CollectionRuntimeState(connectionState, orders, userMessage, autoModeActive, trackingOrders, providerActionsBlocked, userMessageTitle)
/**
 * Builds a state with a null message title, which the copy above then carries over.
 */
private fun CollectionRuntimeState(
    connectionState: ConnectionState,
    orders: List<*>,
    userMessage: String?,
    autoModeActive: Boolean,
    trackingOrders: List<*>,
    providerActionsBlocked: Boolean,
) = CollectionRuntimeState(connectionState, orders, userMessage, autoModeActive, trackingOrders, providerActionsBlocked, null)
