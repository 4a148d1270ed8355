/*
 * Runs a foreground Android service that reads orders from providers for the driver's consented
 * accounts and, while auto mode is on, accepts and confirms matching orders for the driver.
 * onStartCommand turns intents into starting, resuming or stopping collection and starting or
 * stopping auto mode. startCollection checks storage, update, notification, account-consent and
 * provider readiness before it launches a generation-numbered collection job and a monitor job.
 * The public callbacks take the generation of the run they belong to and act only while it still
 * matches generationSlot (and, for auto mode, sessionSlot), checked under the shared lock.
 * blockCollection, endCollection and onDestroy advance the generation so stale callbacks become
 * no-ops, and the UI reads the runtime state through the companion's StateFlow.
 */
package com.galletix.driver.service

import app.account.AccountStateException
import app.account.SessionStore as AccountStore
import app.account.StoredDriverAccount
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import app.location.ProviderAuthorizationSnapshot as AuthorizationSnapshot
import app.location.AuthStateCache
import app.location.ProviderActiveSession as DelegatedSession
import driver.collection.ProviderReadSession as ProviderSession
import app.location.ActionAuthorizer as StopSignal
import app.orderalert.PlaceMatcher
import app.orderalert.IntervalOptions
import driver.collection.ActiveAutoMode
import driver.collection.AlertTonePlayer
import driver.collection.OrderAuthorizationFilter
import driver.collection.AutoModeConfig
import driver.collection.V2TrackedOrder
import driver.collection.OrderMatcher
import driver.collection.CollectionRules
import driver.collection.CollectionCallback
import driver.collection.NetworkWaiter as CollectionCoordinator
import driver.collection.CollectionSessionState as CollectionMode
import driver.collection.CollectionStartCoroutine
import driver.collection.V2ActiveAuthorizationDecision
import driver.collection.CollectionRuntimeState
import driver.collection.CollectionConnectLoop
import driver.collection.ProviderConnector
import driver.collection.SessionStore as CollectionStateStore
import driver.collection.AutoModeOrderMatcher
import driver.collection.CollectionNotificationChecker as NotificationAccess
import driver.collection.CollectionNotificationPresentation as NotificationContent
import driver.collection.OrderComparator as OrderRanking
import driver.collection.CollectionRetryCoroutine
import driver.collection.ServiceFactory
import driver.collection.TriggerSource
import com.galletix.driver.MainActivity
import com.galletix.driver.server.V2EntitlementRefreshWorker
import compat.ForegroundCompat
import animation.ObjectWrapper as AtomicSlot
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.order.Order as DriverOrder
import app.order.OrderStatus
import app.confirm.MutationTrigger as ActionScope
import app.confirm.OrderAction
import app.confirm.MutationService as OrderActionClient
import app.confirm.MutationExecutionResult as OrderActionResult
import app.confirm.MutationResolution as OrderActionStatus
import app.confirm.TokenPredicate
import policy.AuthorizationPolicy
import provider.ProviderGateway
import provider.ProviderReady
import provider.ProviderUnavailable
import provider.RefreshSchedule
import provider.VerificationRequired
import app.ui.ListFactory
import app.ui.ConnectionState
import app.db.mutation.LocalDatabaseHolder
import app.db.mutation.OpenedState
import app.throttle.OrderThrottle
import app.update.UpdateManager as UpdateGate

// The service's names for the classes it shares with driver.collection, app.location, app.confirm
// and app.account.
private val StoredDriverAccount.hasOrderReadConsent: Boolean get() = hasOrderReadConsent()
/**
 * At auto-mode start, only accounts whose value equals "order-action-v1" count as able to act on
 * orders.
 */
private val StoredDriverAccount.capability: String? get() = orderActionConsentVersion
/**
 * Read as an AtomicBoolean: once the stop action sets it, processOrders returns at its next check
 * and finishIfStopRequested ends the run.
 */
private val StopSignal.flag: Any? get() = entitlementStore
/**
 * Read as a CompletableDeferred<Unit>, which the stop action completes at the same moment it sets
 * flag.
 */
private val StopSignal.done: Any? get() = clock
/**
 * Both generationSlot and sessionSlot keep their atomic holder here, and every use casts it to the
 * expected atomic type.
 */
private val AtomicSlot.ref: Any? get() = value
private val NotificationContent.autoMode: Boolean get() = showAutoModeStop
private fun NotificationAccess.isEnabled(): Boolean = canShowNotification()
private fun CollectionStateStore.read(): CollectionMode = loadState()
private fun CollectionStateStore.write(mode: CollectionMode): Boolean = saveState(mode)
private val DriverOrder.accountId: String? get() = userId
private val DriverOrder.provider: String get() = providerId
/**
 * confirmedCopy uses this to turn an accepted order into one marked IN_PROGRESS that carries the
 * provider's confirmed reference.
 */
private fun DriverOrder.copy(status: OrderStatus, reference: String): DriverOrder =
    DriverOrder.`copy$default`(this, null, null, null, status, reference, 7)
private val OrderActionResult.status: OrderActionStatus get() = resolution
private val OrderActionResult.reference: String? get() = confirmedProviderStateCode
/**
 * Every accept and confirm in this service goes through here, and each carries the auto-mode
 * session id so the mutation is tied to that session.
 */
private suspend fun OrderActionClient.perform(
    order: DriverOrder,
    action: OrderAction,
    scope: ActionScope,
    sessionId: String,
): OrderActionResult = submitMutation(order, action, scope, sessionId) as OrderActionResult
/**
 * processOrders calls this under lock to pick at most one tracked order per pass, limited to the
 * given trackable keys.
 */
private fun OrderThrottle.nextTrackable(orders: List<DriverOrder>, keys: Set<*>): DriverOrder? =
    selectNextOrder(orders, keys)
/**
 * Returns false when the throttle will not let this order be taken again; processOrders submits
 * the retake only on true.
 */
private fun OrderThrottle.markAccepted(order: DriverOrder): Boolean = tryAcquire(order)
/**
 * Called for orders the provider rejected while they were still authorized.
 */
private fun OrderThrottle.markRejected(order: DriverOrder) = track(order)
@Suppress("UNCHECKED_CAST")
private fun OrderThrottle.recentKeys(): Set<String> = activeKeys() as Set<String>
@Suppress("UNCHECKED_CAST")
private fun OrderThrottle.trackedOrders(): List<V2TrackedOrder> = activeValues() as List<V2TrackedOrder>

/**
 * Funnels all authorization reads and changes through the process-wide AuthStateCache, so every
 * method sees the same snapshot and delegated session.
 */
private object AuthorizationStore {
    fun current(): AuthorizationSnapshot = AuthStateCache.instance.current()

    // Stopping auto mode drops only the delegated session; the entitlement itself stays.
    fun clear() = AuthStateCache.instance.evictActiveSession()

    // Returns false when the cache does not take the session; auto-mode start then releases the
    // session id it claimed and cancels.
    fun activate(session: DelegatedSession): Boolean = AuthStateCache.restore(session)
}

@Suppress("UNCHECKED_CAST")
private object AutoModeRules {
    fun groupKey(order: DriverOrder): String = CollectionRules.routeKey(order)

    /**
     * processOrders checks this before retaking a tracked order and before recording a rejected
     * one.
     */
    fun isAuthorized(order: DriverOrder, authorization: AuthorizationSnapshot): Boolean =
        CollectionRules.isCollectable(order, authorization)

    /**
     * An empty result ends auto-mode start; a non-empty one forms the core of the session's
     * provider set.
     */
    fun confirmableProviders(config: AutoModeConfig, authorization: AuthorizationSnapshot): Set<String> =
        CollectionRules.resolveAccountIds(config, authorization) as Set<String>

    /**
     * Joined with the confirmable providers to give the full provider set of a new session.
     */
    fun trackableProviders(config: AutoModeConfig, authorization: AuthorizationSnapshot): Set<String> =
        CollectionRules.resolveTrackingAccountIds(config, authorization) as Set<String>
}

private object PlaceListFormat {
    /**
     * Origin and destination lists are clipped before they go into AutoModeConfig.
     */
    fun normalizeOrigins(places: String): String = PlaceMatcher.clipText(places)

    fun normalizeDestinations(places: String): String = PlaceMatcher.clipInput(places)
}

private object TrackingDuration {
    /**
     * Auto-mode start requires this before it sets the throttle window from the duration, so an
     * unlisted duration throws instead of setting a window.
     */
    fun isValid(seconds: Int): Boolean = IntervalOptions.containsOption(seconds)
}

private enum class NoticeLevel { ERROR }

/**
 * applyAuthorization branches on the ordinal of this value, so the order of its constants matters.
 */
private val V2ActiveAuthorizationDecision.outcome get() = action
private val V2ActiveAuthorizationDecision.reason: String? get() = reasonCode

// The run's jobs: the collection loop, the authorization monitor and the entitlement refresh.
private fun CollectionSessionTask(
    service: V2CollectionService,
    generation: Long,
    trigger: TriggerSource,
    gateway: ProviderGateway,
    accountIds: List<String>,
): suspend CoroutineScope.() -> Unit = {
    CollectionConnectLoop(
        service,
        generation,
        ProviderConnector(trigger == TriggerSource.PROCESS_RESTORE, accountIds),
        gateway.repository,
        ArrayList(),
    ).invoke(this)
}
/**
 * startCollection launches this right after the collection job, cancelling any monitor left from
 * an earlier run.
 */
private fun CollectionMonitorTask(service: V2CollectionService, generation: Long): suspend CoroutineScope.() -> Unit =
    { CollectionStartCoroutine(service, generation).run() }
/**
 * scheduleProviderRefresh launches at most one of these at a time, and each carries the generation
 * it was started for.
 */
private fun ProviderRefreshTask(
    gateway: ProviderGateway,
    service: V2CollectionService,
    generation: Long,
    schedule: RefreshSchedule,
): suspend CoroutineScope.() -> Unit = { CollectionRetryCoroutine(gateway.repository, service, generation, schedule).run() }

// The Java predicates and key functions, typed for the sequence calls.
private fun ConfigOrderFilter(config: AutoModeConfig, kind: Int): (DriverOrder) -> Boolean =
    AutoModeOrderMatcher(config, kind).let { filter -> { filter.invoke(it) as Boolean } }
/**
 * processOrders builds one filter per kind from the active mode; kinds 0 and 1 together choose the
 * keys that may be tracked.
 */
private fun AutoModeOrderFilter(mode: ActiveAutoMode, kind: Int): (DriverOrder) -> Boolean =
    OrderMatcher(mode, kind).let { filter -> { filter.invoke(it) as Boolean } }
/**
 * Kind 1 limits tracked orders and kind 0 limits new candidates to those the current authorization
 * allows.
 */
private fun AuthorizationOrderFilter(authorization: AuthorizationSnapshot, kind: Int): (DriverOrder) -> Boolean =
    OrderAuthorizationFilter(authorization, kind).let { filter -> { filter.invoke(it) as Boolean } }
/**
 * Keeps only orders from the session's providers.
 */
private fun ProviderFilter(kind: Int, providers: Set<String>): (DriverOrder) -> Boolean =
    TokenPredicate(kind, providers).let { filter -> { filter.invoke(it) as Boolean } }
/**
 * Wraps a ListFactory function; its result serves as a distinct key, a set member or, with kind
 * 17, a value compared against true.
 */
private fun OrderFunctions(kind: Int): (DriverOrder) -> Any? = ListFactory(kind).let { function -> { function.h(it) } }
/**
 * The kind is ignored: this is true when the order's route key is in keys, and processOrders
 * applies it with filterNot, so those orders are dropped.
 */
private fun ExcludedKeyFilter(keys: Set<String>, kind: Int): (DriverOrder) -> Boolean =
    { keys.contains(CollectionRules.routeKey(it)) }
/**
 * Returns the ranking unchanged; the kind takes no part.
 */
private fun SelectorComparator(kind: Int, ranking: Comparator<in DriverOrder>): Comparator<in DriverOrder> = ranking
/**
 * Registered on each collection job so that its completion is reported with the generation it ran
 * under.
 */
private fun CollectionCompletionHandler(service: V2CollectionService, generation: Long, kind: Int): (Throwable?) -> Unit =
    CollectionCallback(service, generation, kind).let { handler -> { handler.invoke(it) } }
/**
 * Posted to the player's own handler, so stopping and releasing the tone happens on that handler's
 * thread, not the caller's.
 */
private fun HandlerTask(kind: Int, player: AlertTonePlayer) = Runnable { player.stopAndRelease() }
/**
 * Makes a new AlertTonePlayer whatever the kind; alertPlayerHolder builds it once, on first use.
 */
private fun DefaultFactories(kind: Int): () -> Any = { AlertTonePlayer() }
/**
 * Each lazy holder passes its own kind, so every dependency is made at most once, on first access.
 */
private fun ServiceDependencies(service: V2CollectionService, kind: Int): () -> Any =
    ServiceFactory(service, kind).let { factory -> { factory.invoke() as Any } }

// The runtime state as the service writes it: an error notice, a message, the tracked orders.
private fun CollectionRuntimeState(level: NoticeLevel? = null, message: String? = null, diagnostic: String? = null) =
    CollectionRuntimeState(ConnectionState.STOPPED, emptyList<Any?>(), message, false, emptyList<Any?>(), false, diagnostic)
/**
 * Lets stopAutoMode keep the current message when it is given null.
 */
private val CollectionRuntimeState.message: String? get() = userMessage
/**
 * Changes only the message, auto-mode flag and tracked orders, and carries the connection state,
 * orders, action block and title over unchanged.
 */
private fun CollectionRuntimeState.copy(
    message: String? = userMessage,
    autoModeActive: Boolean = this.autoModeActive,
    trackedOrders: List<Any?> = trackingOrders,
) = CollectionRuntimeState(connectionState, orders, message, autoModeActive, trackedOrders, providerActionsBlocked, userMessageTitle)

/**
 * The job, connection, auto-mode and account fields are mostly changed inside synchronized(lock);
 * the runtime state lives in the companion, so it outlives any single service instance.
 */
open class V2CollectionService : Service() {

    // SupervisorJob keeps one failed job from cancelling the others; onDestroy cancels the whole
    // scope.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    // Whether this job is active decides whether a new run may start, whether auto mode may start
    // and whether the service returns START_STICKY.
    var collectionJob: Job? = null
    // Replaced on each start and cancelled when a run is blocked or ended.
    var monitorJob: Job? = null
    // Closed, with errors ignored, and cleared when a run is blocked or ended, and closed on stop
    // and on destroy.
    var connection: ProviderSession? = null
    // At most one active refresh job; scheduleProviderRefresh launches a new one only when this is
    // null or no longer active.
    var refreshJob: Job? = null
    // Non-null only while auto mode runs; stopAutoMode and cancelAutoMode null it alongside the
    // session slot.
    var activeAutoMode: ActiveAutoMode? = null
    // Reset to null each time a run starts, is blocked or ends.
    var lastOrderKeys: Set<*>? = null
    // The consented accounts of the current run; auto-mode start requires every requested and
    // tracking id to be among them, and AuthorizationPolicy is evaluated against them.
    var accountIds: List<String> = emptyList()
    // Its entries map is cleared on every auto-mode start and stop, and its window is set from the
    // session's tracking duration.
    val orderThrottle = OrderThrottle(1)
    // Gives the persisted collection mode (ACTIVE, STOPPED or BLOCKED) that resume and
    // START_STICKY decisions read.
    val stateStoreHolder: Lazy<Any> = lazy(ServiceDependencies(this, 0))
    val serviceComponentHolder: Lazy<Any> = lazy(ServiceDependencies(this, 1))
    // Built on first use, so a service that never reaches this getter creates no player.
    val alertPlayerHolder: Lazy<Any> = lazy(DefaultFactories(21))
    val updateGateHolder: Lazy<Any> = lazy(ServiceDependencies(this, 2))
    val notificationAccessHolder: Lazy<Any> = lazy(ServiceDependencies(this, 3))
    val coordinatorHolder: Lazy<Any> = lazy(ServiceDependencies(this, 4))
    // The stop action sets its flag and completes its done deferred.
    val stopSignal = StopSignal(4)

    // Holds the AtomicLong generation of the current collection run.
    val generationSlot = AtomicSlot(19)

    // Holds the AtomicReference with the id of the active auto-mode session.
    val sessionSlot = AtomicSlot(18)
    // Guards generation changes, auto-mode state and job swaps; every nested synchronized(lock)
    // call here is reentrant on the same thread.
    val lock = Any()

    val updateGate: UpdateGate
        get() = updateGateHolder.value as UpdateGate

    val alertPlayer: AlertTonePlayer
        get() = alertPlayerHolder.value as AlertTonePlayer

    val coordinator: CollectionCoordinator
        get() = coordinatorHolder.value as CollectionCoordinator

    final override fun onBind(intent: Intent?): IBinder? = null

    // Once stop is requested, passing the caller's generation lets endCollection act only if that
    // run is still current; true tells the caller to stop.
    fun finishIfStopRequested(generation: Long?): Boolean {
        if (!(stopSignal.flag as AtomicBoolean).get()) {
            return false
        }
        endCollection(generation)
        return true
    }

    // Returns true when the run may go on. Outcome 0 continues. Outcome 1 stops auto mode with a
    // message chosen by reason and continues only if the collection job is still active. Outcome 2
    // blocks the whole run with startFailureMessage of the reason. A stale generation gives false
    // without evaluating anything.
    fun applyAuthorization(authorization: AuthorizationSnapshot, generation: Long): Boolean {
        synchronized(lock) {
            if (generationSlot.isCurrent(generation)) {
                // The policy is told whether auto mode is active and given the wall-clock time, so
                // the same snapshot can pass now and fail later once it ages.
                val decision = AuthorizationPolicy.evaluate(
                    authorization,
                    accountIds,
                    activeAutoMode != null,
                    System.currentTimeMillis(),
                )
                when (decision.outcome.ordinal) {
                    0 -> Unit
                    1 -> {
                        val reason = decision.reason
                        stopAutoMode(
                            when (reason) {
                                "AUTOMATION_ENTITLEMENT_STALE" ->
                                    "회원 이용 상태를 새로 확인하지 못해 확정 모드를 멈췄습니다. 잠시 후 다시 시작해 주세요."
                                "ACTIVE_SESSION_REQUIRED" -> "회원 이용 상태가 변경되어 확정 모드를 멈췄습니다."
                                else -> "현재 이용 상태를 확인해야 해 확정 모드를 멈췄습니다."
                            },
                            true,
                        )
                        // stopAutoMode can block collection when the notification fails to post,
                        // which cancels and clears the job; then the run must not continue.
                        val job = collectionJob
                        if (job == null || !job.isActive) {
                            return false
                        }
                    }
                    2 -> {
                        val reason = decision.reason
                        // Passing the generation makes blockCollection act only on this run; a
                        // null reason becomes "", which falls through to the generic message.
                        blockCollection(startFailureMessage(reason ?: ""), generation)
                        return false
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return true
            }
        }
        return false
    }

    // One auto-mode pass over the latest orders. It checks that the session is still current,
    // retakes at most one tracked order, then accepts and confirms new candidates up to the open
    // slots and finally publishes the tracked orders. After every network call it rechecks the
    // stop flag and the session and returns at once if either fails.
    suspend fun processOrders(
        generation: Long,
        orders: List<DriverOrder>,
        inFlightCount: Int,
        unresolvedOrderGroupKeys: Set<String>,
        recentlyConfirmedAcceptanceOrderGroupKeys: Set<String>,
        inFlightOrderGroupKeys: Set<String>,
    ) {
        if ((stopSignal.flag as AtomicBoolean).get()) {
            return
        }
        // Without an active mode there is nothing to do; the mode captured here is the one every
        // later check compares against.
        val mode = activeAutoMode ?: return
        if (!isCurrentSession(generation, mode)) {
            return
        }
        val delegated = AuthorizationStore.current().delegatedSession
        // A missing delegated session, or one with another id, means the authorization changed
        // since this session started.
        if (delegated?.sessionId != mode.session.sessionId) {
            stopAutoModeFor(mode, "회원 이용 상태가 변경되어 확정 모드를 멈췄습니다.")
            return
        }
        // Any order whose earlier result is still unknown stops auto mode, so no new action is
        // taken while an earlier one is unresolved.
        if (unresolvedOrderGroupKeys.isNotEmpty()) {
            stopAutoModeFor(mode, "이전 요청 결과를 확인해야 해 확정 모드를 멈췄습니다.")
            return
        }
        val authorization = AuthorizationStore.current()
        val client = OrderActionClient.getInstance(applicationContext)
        val handledKeys = LinkedHashSet<String>()
        val config = mode.config
        // Group keys are matched by prefix, so a session provider "kd" matches any key that starts
        // with "KD|".
        val providerPrefixes = mode.session.providers.mapTo(LinkedHashSet()) { it.uppercase(Locale.ROOT) + "|" }
        // Example for the count below: recently confirmed {"KD|a", "KD|b", "OT|c"}, session
        // providers {KD} and visible {"KD|a"} give 1 (only "KD|b"), and that one is held as a
        // reserved slot.
        val visibleKeys = orders.asSequence()
            .filter(ConfigOrderFilter(config, 3))
            .map(OrderFunctions(15))
            .toSet()
        // Recently confirmed keys of this session's providers that are no longer among the orders.
        val unseenConfirmations = recentlyConfirmedAcceptanceOrderGroupKeys.count { key ->
            providerPrefixes.any { key.startsWith(it) } && !visibleKeys.contains(key)
        }
        // Orders that both mode filters and the tracking authorization allow; only these keys may
        // be chosen for a retake.
        val trackableKeys = orders.asSequence()
            .filter(AutoModeOrderFilter(mode, 0))
            .filter(AutoModeOrderFilter(mode, 1))
            .filter(AuthorizationOrderFilter(authorization, 1))
            .map(OrderFunctions(19))
            .toSet()
        // The choice is made under lock and only for the current session, so a session that
        // stopped meanwhile gets null.
        val tracked = synchronized(lock) {
            if (isCurrentSession(generation, mode)) {
                orderThrottle.nextTrackable(orders, trackableKeys)
            } else {
                null
            }
        }
        // Each retake that is confirmed takes up a slot, so it lowers the number of new orders
        // accepted in this pass.
        var retakenCount = 0
        if (tracked != null) {
            if ((stopSignal.flag as AtomicBoolean).get()) {
                return
            }
            if (!isCurrentSession(generation, mode)) {
                return
            }
            // The tracked key is excluded from new candidates even when no retake follows, so one
            // pass never acts twice on the same route.
            handledKeys.add(AutoModeRules.groupKey(tracked))
            // Only accounts chosen for tracking may retake; any other tracked order is dropped
            // from the throttle.
            if (config.trackingAccountIds.contains(tracked.accountId)) {
                val providers = mode.session.providers
                val provider = tracked.provider.uppercase(Locale.ROOT)
                if (providers.contains(provider) && AutoModeRules.isAuthorized(tracked, authorization)) {
                    // Claiming under lock with a fresh session check keeps a stopped session from
                    // starting a retake.
                    val claimed = synchronized(lock) {
                        isCurrentSession(generation, mode) && orderThrottle.markAccepted(tracked)
                    }
                    if (claimed) {
                        val result = client.perform(
                            tracked,
                            OrderAction.ACCEPT,
                            ActionScope.ACTIVE_TRACKING_SESSION,
                            mode.session.sessionId,
                        )
                        if ((stopSignal.flag as AtomicBoolean).get()) {
                            return
                        }
                        if (!isCurrentSession(generation, mode)) {
                            return
                        }
                        // Branches on the resolution's ordinal: 2 goes on to confirm, 3 leaves the
                        // order tracked, and any other value stops auto mode.
                        when (result.status.ordinal) {
                            2 -> {
                                // The order is dropped from the throttle before its confirm, so it
                                // is not offered for a retake again.
                                forgetOrder(generation, mode, tracked)
                                val confirmable = confirmedCopy(tracked, result)
                                if (confirmable == null) {
                                    stopAutoModeFor(mode, "재수락한 콜의 상태를 확인해야 해 확정 모드를 멈췄습니다.")
                                    return
                                }
                                if (!confirmRetaken(client, confirmable, mode, generation)) {
                                    return
                                }
                                retakenCount++
                            }
                            3 -> Unit
                            else -> {
                                stopAutoModeFor(mode, "추적 중인 콜의 상태를 확인해야 해 확정 모드를 멈췄습니다.")
                                return
                            }
                        }
                    }
                } else {
                    // The provider is no longer in the session, or the order is no longer
                    // authorized, so tracking it ends.
                    forgetOrder(generation, mode, tracked)
                }
            } else {
                forgetOrder(generation, mode, tracked)
            }
        }
        // The return inside this block leaves processOrders itself, so a stale session skips both
        // the candidates and the publish.
        val recentKeys = synchronized(lock) {
            if (!isCurrentSession(generation, mode)) {
                return
            }
            orderThrottle.recentKeys()
        }
        val providers = mode.session.providers
        // Recent, handled, unresolved, recently confirmed and in-flight keys are all excluded, so
        // no route is acted on twice.
        val excludedKeys = recentKeys + handledKeys + unresolvedOrderGroupKeys +
            recentlyConfirmedAcceptanceOrderGroupKeys + inFlightOrderGroupKeys
        val reservedCount = inFlightCount + retakenCount + unseenConfirmations
        // A negative in-flight count from the caller throws IllegalArgumentException here.
        require(reservedCount >= 0)
        val activeCount = orders.asSequence()
            .filter(ConfigOrderFilter(config, 0))
            .distinctBy(OrderFunctions(16))
            .count()
        // Example: limit 3, active 1 and reserved 1 leave 1 slot; limit 1, active 1 and reserved 1
        // give -1, which is raised to 0, so no candidates are built.
        val openSlots = (config.simultaneousOrderLimit - activeCount - reservedCount).coerceAtLeast(0)
        val candidates = if (openSlots == 0) {
            emptyList()
        } else {
            // Candidates are filtered, sorted by OrderRanking and made unique per key, so the
            // best-ranked order of each key wins, and only the first openSlots are kept.
            orders.asSequence()
                .filter(ConfigOrderFilter(config, 1))
                .filter { OrderFunctions(17)(it) == true }
                .filter(ProviderFilter(1, providers))
                .filter(AuthorizationOrderFilter(authorization, 0))
                .filterNot(ExcludedKeyFilter(excludedKeys, 1))
                .filter(ConfigOrderFilter(config, 2))
                .sortedWith(SelectorComparator(6, OrderRanking(0)))
                .distinctBy(OrderFunctions(18))
                .take(openSlots)
                .toList()
        }
        // Candidates are accepted one at a time with no lock held during the network call, so
        // every result is followed by fresh stop and session checks.
        for (order in candidates) {
            if ((stopSignal.flag as AtomicBoolean).get()) {
                return
            }
            val acceptResult = client.perform(
                order,
                OrderAction.ACCEPT,
                ActionScope.ACTIVE_DELEGATED_SESSION,
                mode.session.sessionId,
            )
            if ((stopSignal.flag as AtomicBoolean).get()) {
                return
            }
            if (!isCurrentSession(generation, mode)) {
                return
            }
            val status = acceptResult.status
            // A rejection is not fatal: while the order is still authorized it is handed to the
            // throttle, and the loop moves on to the next candidate.
            if (status == OrderActionStatus.REJECTED) {
                if (AutoModeRules.isAuthorized(order, authorization)) {
                    synchronized(lock) {
                        if (isCurrentSession(generation, mode)) {
                            orderThrottle.markRejected(order)
                        }
                    }
                }
            } else {
                // Any result other than CONFIRMED or REJECTED leaves the order's state unknown, so
                // auto mode stops.
                if (status != OrderActionStatus.CONFIRMED) {
                    stopAutoModeFor(mode, "수락 결과를 확인해야 해 확정 모드를 멈췄습니다.")
                    return
                }
                // A confirmed accept without a non-blank reference cannot be confirmed, so auto
                // mode stops.
                val confirmable = confirmedCopy(order, acceptResult)
                if (confirmable == null) {
                    stopAutoModeFor(mode, "수락한 콜의 상태를 확인해야 해 확정 모드를 멈췄습니다.")
                    return
                }
                val confirmResult = client.perform(
                    confirmable,
                    OrderAction.CONFIRM,
                    ActionScope.ACTIVE_DELEGATED_SESSION,
                    mode.session.sessionId,
                )
                if ((stopSignal.flag as AtomicBoolean).get()) {
                    return
                }
                if (!isCurrentSession(generation, mode)) {
                    return
                }
                if (confirmResult.status != OrderActionStatus.CONFIRMED) {
                    stopAutoModeFor(mode, "확정 결과를 확인해야 해 확정 모드를 멈췄습니다.")
                    return
                }
            }
        }
        // Reached only when no check returned early, so the UI shows the throttle's tracked orders
        // after a full pass.
        publishTrackedOrders(generation, mode)
    }

    // Launches a provider refresh for the current run when the gateway needs one or the
    // authorization is stale, once schedule.nextAllowedAt has passed. Example: verifiedAt 0 or a
    // time in the future leaves age at Long.MAX_VALUE, so the snapshot is stale; a snapshot
    // verified 50,000 ms ago is stale, one verified 30,000 ms ago is not.
    fun scheduleProviderRefresh(gateway: ProviderGateway, schedule: RefreshSchedule, generation: Long) {
        if (generationSlot.isCurrent(generation)) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val verifiedAt = AuthorizationStore.current().verifiedAt
            val currentTimeMillis = System.currentTimeMillis()
            var age = Long.MAX_VALUE
            if (verifiedAt > 0L) {
                val difference = currentTimeMillis - verifiedAt
                if (difference >= 0L) {
                    age = difference
                }
            }
            val stale = age >= 45000L
            // nextAllowedAt is compared with elapsedRealtime, so the wait is not affected by
            // wall-clock changes, while the staleness uses wall time because verifiedAt does.
            if ((ProviderGateway.needsRefresh(gateway) || stale) && elapsedRealtime >= schedule.nextAllowedAt) {
                val job = refreshJob
                if (job == null || !job.isActive) {
                    refreshJob = scope.launch(block = ProviderRefreshTask(gateway, this, generation, schedule))
                    // A background worker is queued each time an in-process refresh job is
                    // launched.
                    V2EntitlementRefreshWorker.enqueue(applicationContext)
                }
            }
        }
    }

    // Returns the same message it published when auto mode was running, or null when there was
    // nothing to stop.
    fun stopAutoModeForReconnect(): String? {
        synchronized(lock) {
            if (activeAutoMode != null) {
                stopAutoMode(
                    "연결을 다시 확인해야 해 확정 모드를 멈췄습니다. 연결 후 다시 시작해 주세요.",
                    true,
                )
                return "연결을 다시 확인해야 해 확정 모드를 멈췄습니다. 연결 후 다시 시작해 주세요."
            }
        }
        return null
    }

    // True only when the generation is current, the session slot holds this mode's session id and
    // the active mode has that same id; a restarted or stopped session fails one of these.
    fun isCurrentSession(generation: Long, mode: ActiveAutoMode): Boolean {
        synchronized(lock) {
            return if (generationSlot.isCurrent(generation)) {
                val sessionId = mode.session.sessionId
                if ((sessionSlot.ref as AtomicReference<*>).get() == sessionId) {
                    activeAutoMode?.session?.sessionId == mode.session.sessionId
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    // Ends auto mode with a required message, used when an auto-mode start is refused. It clears
    // the slot without comparing, drops the delegated session and empties the throttle. While
    // collection runs, a failure to repost the plain notification blocks collection.
    fun cancelAutoMode(message: String) {
        synchronized(lock) {
            (sessionSlot.ref as AtomicReference<String?>).set(null)
            AuthorizationStore.clear()
            activeAutoMode = null
            val throttle = orderThrottle
            synchronized(throttle) {
                (throttle.entries as LinkedHashMap<*, *>).clear()
            }
            mutableState.value = mutableState.value.copy(
                message = message,
                autoModeActive = false,
                trackedOrders = emptyList(),
            )
            val job = collectionJob
            if (job != null && job.isActive && !postNotification(false)) {
                blockCollection("알림을 켠 뒤 콜 수신과 확정 모드를 다시 시작해 주세요.")
            }
        }
    }

    // Does nothing when the session is no longer current, so a stale pass cannot overwrite a newer
    // session's list.
    fun publishTrackedOrders(generation: Long, mode: ActiveAutoMode) {
        synchronized(lock) {
            if (isCurrentSession(generation, mode)) {
                val current = mutableState.value
                val trackedOrders = orderThrottle.trackedOrders().map { it.order }
                mutableState.value = current.copy(trackedOrders = trackedOrders)
                return
            }
        }
    }

    // Returns false when notifications are off or notify throws, and callers then block
    // collection.
    fun postNotification(autoMode: Boolean): Boolean {
        if (!notificationsEnabled()) {
            return false
        }
        return runCatching {
            getSystemService(NotificationManager::class.java)!!.notify(NOTIFICATION_ID, buildNotification(autoMode))
        }.isSuccess
    }

    // Resumes only when the stored mode is ACTIVE, using every enabled account with read consent
    // and PROCESS_RESTORE as the trigger; otherwise it leaves the foreground and stops for this
    // startId.
    fun resumeCollection(startId: Int) {
        if (collectionStateStore().read() == CollectionMode.ACTIVE) {
            val enabledIds = try {
                AccountStore(applicationContext, 0).loadAccounts()
                    .filter { it.enabled && it.hasOrderReadConsent }
                    .map { it.id }
            } catch (_: AccountStateException) {
                blockCollection("저장된 번호를 안전하게 열 수 없습니다. 고객센터에 문의해 주세요.")
                return
            }
            startCollection(enabledIds, TriggerSource.PROCESS_RESTORE)
            return
        }
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf(startId)
    }

    // Checks, in order, the pending data deletion, the local database, the update gate,
    // notifications, account consent and provider readiness, and the first failure blocks
    // collection with its own message. A new run starts only when no collection job is active.
    fun startCollection(ids: List<String>, trigger: TriggerSource) {
        val context = applicationContext
        val preferencesContext = context.applicationContext ?: context
        // A pending data-deletion flag blocks any new run until the deletion is done.
        if (preferencesContext.getSharedPreferences("good_good_v2_user_data_deletion", 0).getBoolean("pending", false)) {
            blockCollection("앱 저장 내용 삭제를 마친 뒤 콜 수신을 다시 시작해 주세요.")
            return
        }
        if (LocalDatabaseHolder.INSTANCE.open(applicationContext) !is OpenedState) {
            blockCollection("저장된 운행 기록을 열 수 없습니다. 고객센터에 문의해 주세요.")
            return
        }
        if (updateGate.isUpdateBlocked()) {
            blockCollection("앱을 업데이트한 뒤 콜 수신을 다시 시작해 주세요.")
            return
        }
        // Creating the channel and checking access share one runCatching, so an exception in
        // either counts as notifications not ready.
        val notificationsReady = runCatching {
            getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    "콜 수신",
                    NotificationManager.IMPORTANCE_LOW,
                ),
            )
            (notificationAccessHolder.value as NotificationAccess).isEnabled()
        }.getOrDefault(false)
        if (!notificationsReady) {
            blockCollection("알림을 켠 뒤 콜 수신과 확정 모드를 다시 시작해 주세요.")
            return
        }
        // Only requested ids that are enabled and consented are kept; an empty request therefore
        // ends in the consent message.
        val consentedIds = try {
            val requested = ids.toSet()
            AccountStore(applicationContext, 0).loadAccounts()
                .filter { it.enabled && it.hasOrderReadConsent && requested.contains(it.id) }
                .map { it.id }
        } catch (_: AccountStateException) {
            blockCollection("저장된 번호를 안전하게 열 수 없습니다. 고객센터에 문의해 주세요.")
            return
        }
        if (consentedIds.isEmpty()) {
            blockCollection("번호 등록에서 콜 조회 동의를 확인해 주세요.")
            return
        }
        // An active run is left as it is; the checks above still ran, and a failed check blocks
        // even that run.
        val running = collectionJob
        if (running == null || !running.isActive) {
            val gateway = ProviderGateway(applicationContext)
            when (val readiness = gateway.checkReadiness()) {
                is ProviderReady -> Unit
                is ProviderUnavailable -> {
                    blockCollection(readiness.message)
                    return
                }
                VerificationRequired -> {
                    blockCollection("회원 확인을 먼저 완료해 주세요.")
                    return
                }
            }
            // The job is checked again under lock, and the return inside leaves startCollection
            // when another caller started a run in the meantime.
            val generation = synchronized(lock) {
                val current = collectionJob
                if (current != null && current.isActive) {
                    return
                }
                accountIds = consentedIds
                lastOrderKeys = null
                // Each run gets a new generation; callbacks of older runs compare unequal and are
                // ignored.
                val next = (generationSlot.ref as AtomicLong).incrementAndGet()
                // Starting lazily means collectionJob is assigned and the completion handler
                // registered before the job body can run.
                val job = scope.launch(
                    start = CoroutineStart.LAZY,
                    block = CollectionSessionTask(this, next, trigger, gateway, consentedIds),
                )
                collectionJob = job
                job.invokeOnCompletion(CollectionCompletionHandler(this, next, 0))
                job.start()
                next
            }
            // A block between the launch and here may already have advanced the generation; then
            // no monitor is launched.
            if (generationSlot.isCurrent(generation)) {
                monitorJob?.cancel()
                monitorJob = scope.launch(block = CollectionMonitorTask(this, generation))
            }
        }
    }

    // Clears the session slot, the active mode, the throttle entries and the delegated session,
    // then publishes auto mode off with no tracked orders. A null message keeps the current one.
    // With notify true and collection running, the plain notification is reposted, and a failure
    // there blocks collection.
    fun stopAutoMode(message: String?, notify: Boolean) {
        synchronized(lock) {
            (sessionSlot.ref as AtomicReference<String?>).set(null)
            activeAutoMode = null
            val throttle = orderThrottle
            synchronized(throttle) {
                (throttle.entries as LinkedHashMap<*, *>).clear()
            }
            AuthorizationStore.clear()
            val current = mutableState.value
            mutableState.value = current.copy(
                message = message ?: mutableState.value.message,
                autoModeActive = false,
                trackedOrders = emptyList(),
            )
            if (notify) {
                val job = collectionJob
                if (job != null && job.isActive && !postNotification(false)) {
                    blockCollection("알림을 켠 뒤 콜 수신과 확정 모드를 다시 시작해 주세요.")
                }
            }
        }
    }

    // Stops auto mode only if this mode is still the active one and its id can be released from
    // the slot, so a stale pass cannot stop a newer session.
    fun stopAutoModeFor(mode: ActiveAutoMode, message: String) {
        synchronized(lock) {
            if (activeAutoMode?.session?.sessionId == mode.session.sessionId) {
                val sessionId = mode.session.sessionId
                val ref = sessionSlot.ref as AtomicReference<String?>
                var released: Boolean
                // Release the session id only while it still belongs to this session.
                while (true) {
                    if (ref.compareAndSet(sessionId, null)) {
                        released = true
                        break
                    }
                    if (ref.get() !== sessionId) {
                        released = false
                        break
                    }
                }
                if (released) {
                    stopAutoMode(message, true)
                }
            }
        }
    }

    // Drops the order's route key from the throttle, but only for the current session.
    fun forgetOrder(generation: Long, mode: ActiveAutoMode, order: DriverOrder) {
        synchronized(lock) {
            if (isCurrentSession(generation, mode)) {
                val throttle = orderThrottle
                synchronized(throttle) {
                    (throttle.entries as LinkedHashMap<String, Any?>).remove(AutoModeRules.groupKey(order))
                }
            }
        }
    }

    // Advancing the generation first makes every pending callback stale before the jobs are
    // cancelled; the scope is cancelled outside the lock, after the connection is closed.
    final override fun onDestroy() {
        synchronized(lock) {
            (generationSlot.ref as AtomicLong).incrementAndGet()
            collectionJob?.cancel()
            monitorJob?.cancel()
            refreshJob?.cancel()
            // notify is true here, so while the collection job is still active the plain
            // notification is posted again.
            stopAutoMode(null, true)
            val player = alertPlayer
            player.handler.post(HandlerTask(12, player))
            runCatching {
                connection?.close()
            }
        }
        scope.cancel()
        super.onDestroy()
    }

    // Start, resume and null-action intents enter the foreground before anything else. If that
    // fails, the resume paths record BLOCKED, an error is published and the service stops without
    // restart. The action is then dispatched, and the return value requests a restart only when
    // the stop action was not received, a run is active and the stored mode is ACTIVE.
    final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val stopping = intent?.action == COLLECTION_STOP_ACTION
        if (setOf(
                COLLECTION_START_ACTION,
                COLLECTION_START_ON_APP_OPEN_ACTION,
                COLLECTION_RESUME_ACTION,
            ).contains(intent?.action) || intent?.action == null
        ) {
            val started = runCatching {
                getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_ID,
                        "콜 수신",
                        NotificationManager.IMPORTANCE_LOW,
                    ),
                )
                val notification = buildNotification(false)
                // API 29 and up goes through ForegroundCompat; older versions call startForeground
                // directly.
                if (Build.VERSION.SDK_INT >= 29) {
                    ForegroundCompat.start(this, notification)
                } else {
                    startForeground(NOTIFICATION_ID, notification)
                }
            }
            if (started.isFailure) {
                // Only the null and resume paths record BLOCKED; an explicit start fails here
                // before it records ACTIVE.
                if (intent?.action == null || intent?.action == COLLECTION_RESUME_ACTION) {
                    collectionStateStore().write(CollectionMode.BLOCKED)
                }
                publishError("콜을 받으려면 위치와 알림 권한을 확인해 주세요.", null)
                stopSelf(startId)
                return START_NOT_STICKY
            }
        }
        val action = intent?.action
        // A null intent, as the system sends when restarting a sticky service, or a missing
        // action, goes to the resume path.
        if (intent == null || action == null) {
            resumeCollection(startId)
        } else {
            when (action) {
                // The whole validation runs under lock. A new session needs no active mode, an
                // empty session slot, an active run with accounts and enabled notifications; every
                // refusal goes through cancelAutoMode with its message.
                AUTO_MODE_START_ACTION -> synchronized(lock) {
                    if (activeAutoMode == null && (sessionSlot.ref as AtomicReference<*>).get() == null) {
                        val job = collectionJob
                        if (job != null && job.isActive && accountIds.isNotEmpty()) {
                            if (!notificationsEnabled()) {
                                blockCollection("알림을 켠 뒤 콜 수신과 확정 모드를 다시 시작해 주세요.")
                            } else {
                                // Duplicate ids are removed, and a missing extra becomes an empty
                                // list, which is refused below.
                                val requestedIds = intent.getStringArrayListExtra("account_ids").orEmpty().distinct()
                                val trackingIds = intent.getStringArrayListExtra("tracking_account_ids").orEmpty().distinct()
                                // Accounts that may act on orders: enabled, with read consent, and
                                // with the order-action capability.
                                val actionAccountIds = try {
                                    AccountStore(applicationContext, 0).loadAccounts()
                                        .filter { it.enabled && it.hasOrderReadConsent && it.capability == "order-action-v1" }
                                        .mapTo(LinkedHashSet()) { it.id }
                                } catch (_: AccountStateException) {
                                    cancelAutoMode("저장된 번호를 안전하게 열 수 없습니다. 고객센터에 문의해 주세요.")
                                    return@synchronized
                                }
                                // Both lists must be non-empty, and every id in them must belong
                                // to the current run and be action-capable.
                                if (requestedIds.isNotEmpty() && trackingIds.isNotEmpty()) {
                                    if (requestedIds.any { !accountIds.contains(it) }) {
                                        cancelAutoMode("사용할 전화번호를 다시 확인해 주세요.")
                                        return@synchronized
                                    }
                                    if (trackingIds.any { !accountIds.contains(it) }) {
                                        cancelAutoMode("사용할 전화번호를 다시 확인해 주세요.")
                                        return@synchronized
                                    }
                                    if (requestedIds.any { !actionAccountIds.contains(it) }) {
                                        cancelAutoMode("사용할 전화번호를 다시 확인해 주세요.")
                                        return@synchronized
                                    }
                                    if (trackingIds.any { !actionAccountIds.contains(it) }) {
                                        cancelAutoMode("사용할 전화번호를 다시 확인해 주세요.")
                                        return@synchronized
                                    }
                                    // -1.0 marks the extra as absent and becomes null; the other
                                    // extras default to a minimum fare of 0, a limit of 1, a
                                    // 60-second duration and both include flags true.
                                    val maxDistanceKm = intent.getDoubleExtra("max_distance_km", -1.0)
                                        .takeUnless { it == -1.0 }
                                    // A constructor that throws gives null and the "check the
                                    // conditions" refusal.
                                    val config = runCatching {
                                        AutoModeConfig(
                                            requestedIds,
                                            trackingIds,
                                            maxDistanceKm,
                                            intent.getLongExtra("min_fare_krw", 0L),
                                            intent.getIntExtra("simultaneous_order_limit", 1),
                                            intent.getIntExtra("tracking_duration_seconds", 60),
                                            PlaceListFormat.normalizeOrigins(intent.getStringExtra("origin_places").orEmpty()),
                                            PlaceListFormat.normalizeDestinations(
                                                intent.getStringExtra("destination_places").orEmpty(),
                                            ),
                                            intent.getBooleanExtra("include_via_orders", true),
                                            intent.getBooleanExtra("include_round_trip_orders", true),
                                        )
                                    }.getOrNull()
                                    if (config != null) {
                                        val authorization = AuthorizationStore.current()
                                        val verifiedAt = authorization.verifiedAt
                                        val currentTimeMillis = System.currentTimeMillis()
                                        var age = Long.MAX_VALUE
                                        if (verifiedAt > 0L) {
                                            val difference = currentTimeMillis - verifiedAt
                                            if (difference >= 0L) {
                                                age = difference
                                            }
                                        }
                                        // The authorization must have been verified at most 60,000
                                        // ms ago; one verified 61 s ago, or never, gets the
                                        // "rechecking status" refusal.
                                        if (age <= 60000L) {
                                            val confirmableProviders = AutoModeRules.confirmableProviders(config, authorization)
                                            if (confirmableProviders.isEmpty()) {
                                                cancelAutoMode("선택한 번호에서는 확정 모드를 사용할 수 없습니다.")
                                            } else {
                                                val providers = confirmableProviders +
                                                    AutoModeRules.trackableProviders(config, authorization)
                                                // Both consent fields must be present and non-blank
                                                // for the session to be built.
                                                val consentId = authorization.consentId?.takeUnless { it.isBlank() }
                                                val consentVersion = authorization.consentVersion?.takeUnless { it.isBlank() }
                                                if (consentId != null && consentVersion != null) {
                                                    val sessionId = UUID.randomUUID().toString()
                                                    val session = DelegatedSession(
                                                        sessionId,
                                                        config.trackingAccountIds.toSet(),
                                                        providers,
                                                        setOf(OrderAction.ACCEPT, OrderAction.CONFIRM),
                                                        consentId,
                                                        consentVersion,
                                                    )
                                                    require(!sessionId.isBlank())
                                                    val ref = sessionSlot.ref as AtomicReference<String?>
                                                    // The slot is claimed by compareAndSet from null; if
                                                    // another id is found there instead, the loop exits
                                                    // without starting a session.
                                                    do {
                                                        if (ref.compareAndSet(null, sessionId)) {
                                                            if (!AuthorizationStore.activate(session)) {
                                                                val released = sessionSlot.ref as AtomicReference<String?>
                                                                val claimedId = session.sessionId
                                                                // Releases the claimed id only while the slot still
                                                                // holds it, then refuses the start.
                                                                while (!released.compareAndSet(claimedId, null) &&
                                                                    released.get() === claimedId
                                                                ) {
                                                                }
                                                                cancelAutoMode(
                                                                    "회원 이용 상태가 변경되었습니다. 조건을 다시 확인해 주세요.",
                                                                )
                                                                break
                                                            }
                                                            val throttle = orderThrottle
                                                            val durationSeconds = config.trackingDurationSeconds
                                                            // Under the throttle's monitor the duration is
                                                            // checked, the old entries are cleared and the
                                                            // window is set, for example 60 s to 60,000 ms.
                                                            synchronized(throttle) {
                                                                require(TrackingDuration.isValid(durationSeconds))
                                                                (throttle.entries as LinkedHashMap<*, *>).clear()
                                                                throttle.windowMillis = durationSeconds * 1000L
                                                            }
                                                            // The mode becomes active only after the throttle is
                                                            // ready, so the first pass sees an empty throttle
                                                            // with the new window.
                                                            activeAutoMode = ActiveAutoMode(config, session)
                                                            // If the auto-mode notification cannot be shown, the
                                                            // whole run is blocked, not only auto mode.
                                                            if (!postNotification(true)) {
                                                                blockCollection(
                                                                    "알림을 켠 뒤 콜 수신과 확정 모드를 다시 시작해 주세요.",
                                                                )
                                                                break
                                                            }
                                                            mutableState.value = mutableState.value.copy(
                                                                message = null,
                                                                autoModeActive = true,
                                                            )
                                                            break
                                                        }
                                                    } while (ref.get() == null)
                                                } else {
                                                    cancelAutoMode("이용 동의를 다시 확인해 주세요.")
                                                }
                                            }
                                        } else {
                                            cancelAutoMode(
                                                "회원 이용 상태를 새로 확인하고 있습니다. 잠시 후 다시 시작해 주세요.",
                                            )
                                        }
                                    } else {
                                        cancelAutoMode("확정 조건을 다시 확인해 주세요.")
                                    }
                                } else {
                                    cancelAutoMode("사용할 전화번호를 다시 확인해 주세요.")
                                }
                            }
                        } else {
                            // With no active run there is nothing for auto mode to act on, so the
                            // service also stops itself.
                            cancelAutoMode("콜 수신을 먼저 시작해 주세요.")
                            stopSelf()
                        }
                    }
                }
                AUTO_MODE_STOP_ACTION -> stopAutoMode(null, true)
                COLLECTION_STOP_ACTION -> {
                    // If STOPPED cannot be stored, BLOCKED is written instead, so a later restart
                    // does not resume.
                    val store = collectionStateStore()
                    if (!store.write(CollectionMode.STOPPED)) {
                        collectionStateStore().write(CollectionMode.BLOCKED)
                    }
                    // Setting the flag first makes every stop-flag check in processOrders and
                    // finishIfStopRequested return from here on.
                    val signal = stopSignal
                    (signal.flag as AtomicBoolean).set(true)
                    (signal.done as CompletableDeferred<Unit>).complete(Unit)
                    // The connection is read under lock but closed outside it, and a close error
                    // is ignored.
                    val current = synchronized(lock) {
                        connection
                    }
                    if (current != null) {
                        runCatching {
                            current.close()
                        }
                    }
                    stopAutoMode(null, false)
                    refreshJob?.cancel()
                    refreshJob = null
                    mutableState.value = mutableState.value.copy(
                        message = "진행 중인 요청을 확인한 뒤 콜 수신을 종료합니다.",
                        autoModeActive = false,
                        trackedOrders = emptyList(),
                    )
                    // Without an active job the run ends now; an active job is left running, and
                    // finishIfStopRequested is the method that ends a run once the flag is set.
                    val job = collectionJob
                    if (job == null || !job.isActive) {
                        endCollection(null)
                    }
                }
                COLLECTION_RESUME_ACTION -> resumeCollection(startId)
                COLLECTION_START_ON_APP_OPEN_ACTION,
                COLLECTION_START_ACTION,
                -> {
                    // While the stop flag is set, a new start is refused.
                    if ((stopSignal.flag as AtomicBoolean).get()) {
                        blockCollection("콜 수신을 종료하고 있습니다. 잠시 후 다시 시작해 주세요.")
                        return START_NOT_STICKY
                    }
                    val store = collectionStateStore()
                    // ACTIVE is stored before the start, so a process restart resumes; if it
                    // cannot be stored, the start is abandoned.
                    if (!store.write(CollectionMode.ACTIVE)) {
                        publishError("콜 수신 상태를 저장하지 못했습니다. 다시 시도해 주세요.", null)
                        stopForeground(STOP_FOREGROUND_REMOVE)
                        stopSelf(startId)
                        return START_NOT_STICKY
                    }
                    // A missing list becomes empty, which startCollection refuses with the consent
                    // message.
                    val requestedIds = intent.getStringArrayListExtra("account_ids")
                    startCollection(
                        requestedIds ?: emptyList(),
                        if (intent.action == COLLECTION_START_ACTION) {
                            TriggerSource.USER_ACTION
                        } else {
                            TriggerSource.APP_OPEN
                        },
                    )
                }
                else -> {
                    // An unknown action stops the service only when no run is active.
                    val job = collectionJob
                    if (job == null || !job.isActive) {
                        stopSelf(startId)
                    }
                }
            }
        }
        val job = collectionJob
        val running = job != null && job.isActive
        val mode = collectionStateStore().read()
        return if (!stopping && running && mode == CollectionMode.ACTIVE) START_STICKY else START_NOT_STICKY
    }

    // With a null generation the block always applies; otherwise compareAndSet lets only the
    // current run be blocked, for example current 5 and caller 4 make it return. It stores
    // BLOCKED, tears down jobs, connection and auto mode, publishes the error and stops the
    // service.
    fun blockCollection(message: String, generation: Long? = null, diagnostic: String? = null) {
        synchronized(lock) {
            if (generation == null) {
                (generationSlot.ref as AtomicLong).incrementAndGet()
            } else if (!(generationSlot.ref as AtomicLong).compareAndSet(generation, generation + 1L)) {
                return
            }
            collectionStateStore().write(CollectionMode.BLOCKED)
            collectionJob?.cancel()
            collectionJob = null
            monitorJob?.cancel()
            monitorJob = null
            refreshJob?.cancel()
            refreshJob = null
            runCatching {
                connection?.close()
            }
            connection = null
            accountIds = emptyList()
            lastOrderKeys = null
            val player = alertPlayer
            player.handler.post(HandlerTask(12, player))
            // notify is false because the foreground notification is removed just below.
            stopAutoMode(null, false)
            // publishError replaces the whole state, so it comes after stopAutoMode, whose own
            // update it overwrites.
            publishError(message, diagnostic)
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    // Builds the ongoing notification in its plain or auto-mode variant; both open MainActivity
    // and offer a stop-receiving action, and only the auto-mode variant adds a stop-auto-mode
    // action.
    fun buildNotification(autoMode: Boolean): Notification {
        val content = if (autoMode) {
            NotificationContent(
                "확정 모드가 실행 중입니다",
                "조건에 맞는 콜을 확인하고 있습니다. 언제든 중지할 수 있습니다.",
                true,
            )
        } else {
            NotificationContent("콜을 받고 있습니다", "앱을 열어 신규 콜을 확인하세요.", false)
        }
        val activity = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        builder.setSmallIcon(2131034118)
        builder.setContentTitle(content.title)
        builder.setContentText(content.text)
        builder.setContentIntent(activity)
        builder.setOngoing(true)
        // Reposting on auto-mode changes replaces the content without alerting again.
        builder.setOnlyAlertOnce(true)
        if (content.autoMode) {
            // Request codes 0, 1 and 2 keep the three pending intents apart.
            val stopAutoMode = PendingIntent.getService(
                this,
                2,
                Intent(this, V2CollectionService::class.java).setAction(AUTO_MODE_STOP_ACTION),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            builder.addAction(0, "확정 모드 중지", stopAutoMode)
        }
        val stopCollection = PendingIntent.getService(
            this,
            1,
            Intent(this, V2CollectionService::class.java).setAction(COLLECTION_STOP_ACTION),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        builder.addAction(0, "수신 중지", stopCollection)
        return builder.build()
    }

    // Ends a run normally under the same generation rule as blockCollection. It does not store a
    // mode or cancel collectionJob, only clears it, and it resets the runtime state to its empty
    // default.
    fun endCollection(generation: Long?) {
        synchronized(lock) {
            if (generation == null) {
                (generationSlot.ref as AtomicLong).incrementAndGet()
            } else if (!(generationSlot.ref as AtomicLong).compareAndSet(generation, generation + 1L)) {
                return
            }
            collectionJob = null
            monitorJob?.cancel()
            monitorJob = null
            refreshJob?.cancel()
            refreshJob = null
            runCatching {
                connection?.close()
            }
            connection = null
            accountIds = emptyList()
            lastOrderKeys = null
            val player = alertPlayer
            player.handler.post(HandlerTask(12, player))
            stopAutoMode(null, true)
            mutableState.value = CollectionRuntimeState()
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    // Confirms an order that was taken again and returns true only if the session is still current
    // and the result is CONFIRMED; any other result stops auto mode. Unlike processOrders, it does
    // not check the stop flag after the call.
    suspend fun confirmRetaken(
        client: OrderActionClient,
        order: DriverOrder,
        mode: ActiveAutoMode,
        generation: Long,
    ): Boolean {
        val result = client.perform(
            order,
            OrderAction.CONFIRM,
            ActionScope.ACTIVE_DELEGATED_SESSION,
            mode.session.sessionId,
        )
        if (!isCurrentSession(generation, mode)) {
            return false
        }
        if (result.status == OrderActionStatus.CONFIRMED) {
            return true
        }
        stopAutoModeFor(mode, "다시 잡은 콜의 확정 결과를 확인해야 해 확정 모드를 멈췄습니다.")
        return false
    }

    // The flag tells the session whether it replaces one restored after a process restart.
    fun createConnection(replacesRestoredSession: Boolean): ProviderSession =
        ProviderSession(applicationContext, replacesRestoredSession)

    fun collectionStateStore(): CollectionStateStore = stateStoreHolder.value as CollectionStateStore

    // Any exception while checking counts as disabled.
    fun notificationsEnabled(): Boolean =
        runCatching { (notificationAccessHolder.value as NotificationAccess).isEnabled() }.getOrDefault(false)

    companion object {
        // Shared by channel creation and the notification builder, so both must use this same id.
        private const val CHANNEL_ID = "good_good_v2_collection"
        private const val NOTIFICATION_ID = 8001
        private const val COLLECTION_START_ACTION = "com.galletix.driver.action.START_COLLECTION"
        private const val COLLECTION_START_ON_APP_OPEN_ACTION =
            "com.galletix.driver.action.START_COLLECTION_ON_APP_OPEN"
        private const val COLLECTION_RESUME_ACTION = "com.galletix.driver.action.RESUME_COLLECTION"
        private const val COLLECTION_STOP_ACTION = "com.galletix.driver.action.STOP_COLLECTION"
        private const val AUTO_MODE_START_ACTION = "com.galletix.driver.action.START_AUTO_MODE"
        private const val AUTO_MODE_STOP_ACTION = "com.galletix.driver.action.STOP_AUTO_MODE"

        // Kept in the companion, so every service instance and UI observer share one state, which
        // is replaced wholesale on each change.
        val mutableState = MutableStateFlow(CollectionRuntimeState())
        val state: StateFlow<CollectionRuntimeState> = mutableState.asStateFlow()

        // The stop path does not enter the foreground, so the stop is a plain service start.
        fun stopCollection(context: Context) {
            context.startService(Intent(context, V2CollectionService::class.java).setAction(COLLECTION_STOP_ACTION))
        }

        // Replaces the whole state: connection STOPPED, no orders, auto mode off, with only the
        // message and diagnostic set.
        fun publishError(message: String, diagnostic: String?) {
            mutableState.value = CollectionRuntimeState(
                level = NoticeLevel.ERROR,
                message = message,
                diagnostic = diagnostic,
            )
        }

        // Returns the order marked in progress with the confirmed reference, or null when there is none.
        fun confirmedCopy(order: DriverOrder, result: OrderActionResult): DriverOrder? {
            if (result.status == OrderActionStatus.CONFIRMED) {
                // Example: "  AB12 " becomes "AB12", while a blank or missing reference gives
                // null.
                val reference = result.reference?.trim()?.takeIf { it.isNotEmpty() }
                if (reference != null) {
                    return order.copy(status = OrderStatus.IN_PROGRESS, reference = reference)
                }
            }
            return null
        }

        // Maps a policy reason code to a user message; unknown codes, including "", get the
        // generic retry message.
        fun startFailureMessage(code: String): String = when (code) {
            "CONSENT_REQUIRED" -> "서비스 이용 동의를 먼저 확인해 주세요."
            "CAPABILITY_REQUIRED" -> "이 번호는 현재 콜 조회를 사용할 수 없습니다."
            "KILL_SWITCH_ACTIVE" -> "현재 콜 연결이 잠시 중지되어 있습니다."
            "ENTITLEMENT_EXPIRED" -> "이용 기간을 확인해 주세요."
            "APP_UPDATE_REQUIRED" -> "앱을 업데이트한 뒤 콜 수신을 다시 시작해 주세요."
            "LOCATION_PERMISSION_REQUIRED" -> "콜을 받으려면 위치 권한이 필요합니다."
            "LOCATION_UNAVAILABLE" -> "현재 위치를 확인해 주세요."
            "DEVICE_VERIFICATION_REQUIRED" -> "회원 확인을 먼저 완료해 주세요."
            else -> "콜 연결을 시작하지 못했습니다. 잠시 후 다시 시도해 주세요."
        }
    }
}
