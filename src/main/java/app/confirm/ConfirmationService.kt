/*
 * Runs a provider order mutation (accept, confirm, cancel or complete) end to end, and later
 * reconciles ledger entries still left open. process checks authorization, then takes a lock per
 * account and endpoint. Under that lock it checks for a recent duplicate, reserves the mutation in
 * the ledger, sends it, records the delivery, reads back local provider state and resolves the
 * ledger entry as confirmed, rejected or unknown. retrieveStatuses takes the same locks, so live
 * requests and reconciliation for one endpoint never overlap. Both paths share the in-memory
 * confirmations map, which blocks repeats and feeds the report's order-group sets.
 */
package app.confirm

import animation.ObjectWrapper
import app.db.mutation.MutationLedger
import app.location.ProviderRequestAction
import app.location.ProviderRouter
import app.order.orderGroupKeyOf
import app.session.SessionHolder
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Any ledger or store failure becomes a result code rather than an exception. Only
 * CancellationException is rethrown, and some steps first record REMOTE_UNKNOWN without allowing
 * cancellation.
 */
internal class ConfirmationService(
    private val context: SessionHolder,
    private val client: ProviderRouter,
    private val store: ObjectWrapper,
    private val provider: MutationLedger,
) {
    @Suppress("UNCHECKED_CAST")
    private val clock: () -> Long = CurrentTimeSource.INSTANCE as () -> Long
    /**
     * One Mutex per "accountId|ENDPOINT" key, created on first use by mutexFor.
     */
    private val inFlight = ConcurrentHashMap<String, Mutex>()
    /**
     * Keyed by requestPrefix plus the action name, so one order on one endpoint can hold one entry
     * per action.
     */
    private val confirmations = ConcurrentHashMap<String, RecentConfirmation>()

    /**
     * Each early exit happens before the ledger reservation or is tied to the ledger state reached
     * so far. Once the request may have reached the provider, every path either resolves the
     * ledger entry or reports REMOTE_STATE_UNKNOWN.
     */
    suspend fun process(request: ProviderMutationRequest): MutationExecutionResult {
        // Rejects unauthorized requests without waiting for the lock.
        authorize(request)?.let { return it }
        val mutex = mutexFor(request)
        return mutex.withLock {
            // Checked again because the session can change while this call waits for the mutex.
            authorize(request)?.let { return@withLock it }
            if (isRecentDuplicate(request)) {
                return@withLock MutationExecutionResult(
                    MutationResolution.BLOCKED,
                    reasonCode = "ACTION_ALREADY_CONFIRMED",
                )
            }
            // An exception here means nothing was reserved, so BLOCKED is safe to return.
            val reserved = try {
                provider.beginMutation(request)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                return@withLock MutationExecutionResult(
                    MutationResolution.BLOCKED,
                    reasonCode = "LOCAL_MUTATION_LEDGER_UNAVAILABLE",
                )
            }
            // false means the ledger already holds this mutation, and its remote result must be
            // confirmed before retrying.
            if (!reserved) {
                return@withLock MutationExecutionResult(
                    MutationResolution.DUPLICATE_UNRESOLVED,
                    reasonCode = "REMOTE_RECONFIRMATION_REQUIRED",
                )
            }
            val delivery = try {
                // A transport exception is turned into TRANSPORT_FAILED and treated as possibly
                // delivered. It goes on to recordDelivery rather than being released.
                client.send(request)
            } catch (e: CancellationException) {
                // The request may have reached the provider; record that before giving up.
                withContext(NonCancellable) {
                    // NonCancellable lets the ledger write finish even though this coroutine is
                    // being cancelled.
                    notifyAction(request, ConfirmationOutcome.REMOTE_UNKNOWN, false)
                }
                throw e
            } catch (e: Throwable) {
                ProviderDeliveryResult(DeliveryOutcome.TRANSPORT_FAILED)
            }
            // Only NOT_SENT is known not to have reached the provider, so only it releases the
            // reservation through markNotSent.
            if (delivery.outcome == DeliveryOutcome.NOT_SENT) {
                val released = checkPermission(request)
                return@withLock MutationExecutionResult(
                    MutationResolution.BLOCKED,
                    delivery.outcome,
                    reasonCode = if (released) {
                        // If the release itself fails, the reason becomes ledger-unavailable,
                        // because the entry stays reserved.
                        delivery.reasonCode ?: "REQUEST_NOT_SENT"
                    } else {
                        "LOCAL_MUTATION_LEDGER_UNAVAILABLE"
                    },
                )
            }
            // The delivery is persisted even if the caller cancels after sending, so
            // reconciliation can rebuild it from the persisted fields.
            val linkedRemoteState = withContext(NonCancellable) {
                try {
                    provider.recordDelivery(request, delivery)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    false
                }
            }
            // Without a persisted delivery, the ledger cannot be trusted to track this request, so
            // no outcome is claimed.
            if (!linkedRemoteState) return@withLock unavailableResult(delivery)
            val local = try {
                store.fetchState(request)
            } catch (e: CancellationException) {
                withContext(NonCancellable) {
                    notifyAction(request, ConfirmationOutcome.REMOTE_UNKNOWN, false)
                }
                throw e
            } catch (e: Throwable) {
                // A null snapshot fails both shouldConfirm and matchesState, so the request falls
                // through to REMOTE_STATE_UNKNOWN.
                null
            }
            if (shouldConfirm(local, request, delivery)) {
                // The ledger must accept the resolution before the in-memory confirmation is
                // stored. Otherwise the duplicate guard could block a retry the ledger still
                // treats as open.
                if (!notifyAction(request, ConfirmationOutcome.APP_CONFIRMED, true)) {
                    return@withLock unavailableResult(delivery)
                }
                recordConfirmation(request)
                return@withLock MutationExecutionResult(
                    MutationResolution.CONFIRMED,
                    delivery.outcome,
                    confirmedProviderStateCode = local?.providerStateCode,
                )
            }
            // This is a rejection only when the provider said so explicitly and the state has not
            // moved past the pre-action state.
            if (matchesState(local, request, delivery)) {
                return@withLock if (notifyAction(request, ConfirmationOutcome.APP_REJECTED, true)) {
                    MutationExecutionResult(
                        MutationResolution.REJECTED,
                        delivery.outcome,
                        reasonCode = "PROVIDER_ACTION_REJECTED",
                    )
                } else {
                    unavailableResult(delivery)
                }
            }
            // If the state neither confirms nor rejects, the entry stays open for
            // retrieveStatuses.
            if (notifyAction(request, ConfirmationOutcome.REMOTE_UNKNOWN, false)) {
                MutationExecutionResult(
                    MutationResolution.REMOTE_STATE_UNKNOWN,
                    delivery.outcome,
                    reasonCode = "REMOTE_RECONFIRMATION_REQUIRED",
                )
            } else {
                unavailableResult(delivery)
            }
        }
    }

    /**
     * Processes at most limit pending entries per call and reports queue-level counts alongside
     * them.
     */
    suspend fun retrieveStatuses(limit: Int): MutationReconciliationReport {
        // Any limit outside 1..100 throws IllegalArgumentException.
        require(limit in 1..100)
        // Taken before polling, so the later subtraction measures what this poll left unscanned.
        val queueSizeBeforePoll = try {
            provider.queueSize()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return MutationReconciliationReport(0, "LOCAL_MUTATION_LEDGER_UNAVAILABLE", 0)
        }
        val outstanding = try {
            provider.pendingMutations(limit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return MutationReconciliationReport(
                queueSizeBeforePoll,
                "LOCAL_MUTATION_LEDGER_UNAVAILABLE",
                queueSizeBeforePoll,
            )
        }
        var confirmed = 0
        var rejected = 0
        var ledgerUnavailable = false
        for (mutation in outstanding) {
            // This is the same lock process uses, so an entry is never reconciled while a live
            // request for that endpoint is running.
            mutexFor(mutation).withLock {
                val claimed = try {
                    // Claiming keeps one entry from being handled twice. A ledger exception marks
                    // the report and skips this entry.
                    provider.claimForReconciliation(mutation)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ledgerUnavailable = true
                    return@withLock
                }
                if (!claimed) return@withLock
                // Counts each claimed entry, whether or not it ends up resolved.
                confirmed++
                val local = try {
                    store.fetchState(mutation)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }
                // Stays null when no delivery outcome was persisted. The explicit-rejection check
                // below is then skipped.
                val delivery = mutation.persistedDeliveryOutcome?.let { outcome ->
                    ProviderDeliveryResult(
                        outcome = outcome,
                        providerResultCode = mutation.persistedProviderResultCode,
                        providerExplicitlyRejected = mutation.persistedProviderExplicitlyRejected,
                    )
                }
                val appOutcome = when {
                    shouldConfirm(local, mutation, delivery) -> ConfirmationOutcome.APP_CONFIRMED
                    delivery != null && matchesState(local, mutation, delivery) -> ConfirmationOutcome.APP_REJECTED
                    // ACCEPT is also rejected when the order is still AVAILABLE, even without a
                    // persisted explicit rejection.
                    mutation.action == OrderAction.ACCEPT &&
                        local?.state == ProviderOrderState.AVAILABLE -> ConfirmationOutcome.APP_REJECTED
                    else -> null
                }
                if (appOutcome == null) {
                    try {
                        val observedAt = clock()
                        // Unresolved entries only get an observation time and stay pending for a
                        // later call.
                        provider.recordObservation(mutation, observedAt)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        ledgerUnavailable = true
                    }
                    return@withLock
                }
                if (!notifyAction(mutation, appOutcome, true)) {
                    ledgerUnavailable = true
                    return@withLock
                }
                if (appOutcome == ConfirmationOutcome.APP_CONFIRMED) recordConfirmation(mutation)
                // Incremented for every entry resolved here, whether it was confirmed or rejected.
                rejected++
            }
        }
        val acceptedRemote = try {
            // On failure the report carries an empty set and the ledger-unavailable code.
            provider.acceptedRemoteOrderIds()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ledgerUnavailable = true
            emptySet()
        }
        val confirmedCount = confirmed
        val rejectedCount = rejected
        // Claimed minus resolved. For example, 5 claimed with 3 resolved gives 2.
        val unresolved = confirmedCount - rejectedCount
        val scannedCount = queueSizeBeforePoll - outstanding.size
        // For example, a queue of 130 polled with limit 100 gives 30. Negative differences are
        // clamped to 0.
        val outsideScannedWindow = if (scannedCount < 0) 0 else scannedCount
        return MutationReconciliationReport(
            queueSizeBeforePoll,
            confirmedCount,
            rejectedCount,
            unresolved,
            outsideScannedWindow,
            acceptedRemote,
            collectByAction(OrderAction.ACCEPT, OrderAction.CONFIRM),
            collectByAction(OrderAction.COMPLETE),
            if (ledgerUnavailable) "LOCAL_MUTATION_LEDGER_UNAVAILABLE" else null,
        )
    }

    /**
     * Returns true only when the ledger confirms that the reservation was marked not sent. Any
     * failure gives false.
     */
    suspend fun checkPermission(request: ProviderMutationRequest): Boolean {
        return try {
            provider.markNotSent(request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Returns null when allowed. Otherwise it returns a BLOCKED result carrying the session's
     * reason, or AUTHORIZATION_REQUIRED.
     */
    private fun authorize(request: ProviderMutationRequest): MutationExecutionResult? {
        // Maps each OrderAction to its ProviderRequestAction one to one. The when is exhaustive,
        // so adding an action fails to compile until it is mapped here.
        val permission = (context.value as ProviderSession).sessionState.authorize(
            accountId = request.accountId,
            endpointId = request.endpointId,
            action = when (request.action) {
                OrderAction.ACCEPT -> ProviderRequestAction.ACCEPT
                OrderAction.CONFIRM -> ProviderRequestAction.CONFIRM
                OrderAction.CANCEL -> ProviderRequestAction.CANCEL
                OrderAction.COMPLETE -> ProviderRequestAction.COMPLETE
            },
            trigger = request.origin,
            sessionId = request.delegatedSessionId,
        )
        return if (permission.allowed) {
            null
        } else {
            MutationExecutionResult(
                MutationResolution.BLOCKED,
                reasonCode = permission.reasonCode ?: "AUTHORIZATION_REQUIRED",
            )
        }
    }

    /**
     * The endpoint is upper-cased, so endpoints that differ only in case share one lock.
     */
    private fun mutexFor(request: ProviderMutationRequest): Mutex =
        inFlight.computeIfAbsent(
            "${request.accountId}|${request.endpointId.uppercase()}",
        ) { _ -> Mutex() }

    /**
     * Expired entries are evicted first, so only confirmations from the last 60 seconds can block.
     */
    private fun isRecentDuplicate(request: ProviderMutationRequest): Boolean {
        val now = clock()
        evictExpired(now)
        // An ACCEPT is blocked if any retained confirmation for the same order group was a CONFIRM
        // or COMPLETE.
        if (
            request.action == OrderAction.ACCEPT &&
            confirmations.values.any { it.orderGroupKey == orderGroupKeyOf(request) && it.action in finalActions }
        ) {
            return true
        }
        val prior = confirmations[requestPrefix(request) + request.action.name] ?: return false
        // Otherwise a repeat counts only for the same action with an identical requestKey. For
        // example, a confirmation at t=0 blocks a repeat at 59_999 but not one at 60_000. The
        // range also excludes a negative difference if the clock goes backwards.
        return prior.fingerprint == requestKey(request) && now - prior.confirmedAtEpochMillis in 0L..<60_000L
    }

    private fun evictExpired(now: Long) {
        // Removal happens in place on the concurrent map, so callers need no extra
        // synchronization.
        confirmations.entries.removeAll { now - it.value.confirmedAtEpochMillis >= DUPLICATE_RETENTION_MS }
    }

    /**
     * Returns the ledger's answer, and false on any non-cancellation failure. Callers treat false
     * as the ledger being unavailable.
     */
    suspend fun notifyAction(
        request: ProviderMutationRequest,
        outcome: ConfirmationOutcome,
        confirmed: Boolean,
    ): Boolean {
        return try {
            provider.resolve(request, outcome, clock(), confirmed)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    private fun recordConfirmation(request: ProviderMutationRequest) {
        val now = clock()
        evictExpired(now)
        val prefix = requestPrefix(request)
        // Any non-CONFIRM confirmation replaces all entries for the same endpoint and order, while
        // CONFIRM entries sit alongside them. For example, CONFIRM then COMPLETE leaves only
        // COMPLETE.
        if (request.action != OrderAction.CONFIRM) {
            val iterator = confirmations.keys.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().startsWith(prefix)) iterator.remove()
            }
        }
        confirmations[requestPrefix(request) + request.action.name] = RecentConfirmation(
            requestKey(request),
            now,
            orderGroupKeyOf(request),
            request.action,
        )
    }

    /**
     * Returns the distinct order group keys among retained confirmations with the given actions,
     * in the map's iteration order.
     */
    private fun collectByAction(vararg actions: OrderAction): LinkedHashSet<String> {
        evictExpired(clock())
        val actionSet = actions.toSet()
        return confirmations.values
            .asSequence()
            .filter { it.action in actionSet }
            .mapTo(LinkedHashSet(), RecentConfirmation::orderGroupKey)
    }

    /**
     * Used once the request may have been delivered but the ledger could not record the result.
     */
    private fun unavailableResult(
        delivery: ProviderDeliveryResult,
    ): MutationExecutionResult = MutationExecutionResult(
        resolution = MutationResolution.REMOTE_STATE_UNKNOWN,
        deliveryOutcome = delivery.outcome,
        reasonCode = "LOCAL_MUTATION_LEDGER_UNAVAILABLE",
    )

    private companion object {
        val specialProviders = setOf("KOREA", "WOORI")

        // Kept at least as long as the 60-second duplicate window.
        const val DUPLICATE_RETENTION_MS = 60_000L

        // Null fields become empty, so null and "" produce the same key. The fields are joined
        // with the unit-separator control character.
        fun requestKey(request: ProviderMutationRequest): String = listOf(
            request.providerStateCode.orEmpty(),
            request.providerTruckCode.orEmpty(),
            request.cancelAvailableTime.orEmpty(),
            request.completionAuxValue.orEmpty(),
        ).joinToString("\u001f")

        // The trailing separator keeps the startsWith check in recordConfirmation from matching a
        // longer order id.
        fun requestPrefix(request: ProviderMutationRequest): String =
            "${request.endpointId.uppercase()}|${request.providerOrderId}|"

        // Both conditions are required: the local state is still the one before the action
        // (AVAILABLE for ACCEPT, IN_PROGRESS for the rest), and the provider flagged an explicit
        // rejection.
        fun matchesState(
            local: ProviderOrderStateSnapshot?,
            request: ProviderMutationRequest,
            delivery: ProviderDeliveryResult,
        ): Boolean {
            val expected = when (request.action) {
                OrderAction.ACCEPT -> ProviderOrderState.AVAILABLE
                OrderAction.CONFIRM,
                OrderAction.CANCEL,
                OrderAction.COMPLETE,
                -> ProviderOrderState.IN_PROGRESS
            }
            return local?.state == expected &&
                delivery.providerExplicitlyRejected
        }

        // Needs the local state the action leads to. ACCEPT, CANCEL and COMPLETE need nothing
        // more. CONFIRM needs a further signal, because IN_PROGRESS already holds before it.
        fun shouldConfirm(
            local: ProviderOrderStateSnapshot?,
            request: ProviderMutationRequest,
            delivery: ProviderDeliveryResult?,
        ): Boolean {
            val expected = when (request.action) {
                OrderAction.ACCEPT,
                OrderAction.CONFIRM,
                -> ProviderOrderState.IN_PROGRESS
                OrderAction.CANCEL -> ProviderOrderState.CANCELLED
                OrderAction.COMPLETE -> ProviderOrderState.COMPLETED
            }
            // A null snapshot returns false here, so local is non-null from this point on.
            if (local?.state != expected) return false
            if (request.action != OrderAction.CONFIRM) return true
            val code = request.providerStateCode
            val remoteCode = local.providerStateCode
            // For endpoints in specialProviders, a received response whose result code is anything
            // other than 107 counts as confirmed.
            val specialProviderRejected = request.endpointId.uppercase() in specialProviders &&
                delivery?.outcome == DeliveryOutcome.RESPONSE_RECEIVED &&
                delivery.providerResultCode != null &&
                delivery.providerResultCode != 107
            // For example, a request code "A" with a local code "B" counts as advanced. A blank on
            // either side never does.
            val stateAdvanced = !code.isNullOrBlank() && !remoteCode.isNullOrBlank() && code != remoteCode
            return specialProviderRejected || stateAdvanced
        }

        // Confirmations of these actions block a later ACCEPT for the same order group.
        val finalActions = setOf(OrderAction.CONFIRM, OrderAction.COMPLETE)
    }
}

/**
 * Fills the final constructor argument with 0 for every result built in this file.
 */
private fun MutationExecutionResult(
    resolution: MutationResolution,
    deliveryOutcome: DeliveryOutcome? = null,
    reasonCode: String? = null,
    confirmedProviderStateCode: String? = null,
) = MutationExecutionResult(resolution, deliveryOutcome, reasonCode, confirmedProviderStateCode, 0)

/**
 * Leaves the second constructor field null for every delivery built in this file.
 */
private fun ProviderDeliveryResult(outcome: DeliveryOutcome, providerResultCode: Int? = null, providerExplicitlyRejected: Boolean = false) =
    ProviderDeliveryResult(outcome, null, providerResultCode, providerExplicitlyRejected)

/**
 * Casts the router's untyped reply. A reply of any other type throws ClassCastException, which
 * process maps to TRANSPORT_FAILED.
 */
private suspend fun ProviderRouter.send(request: ProviderMutationRequest): ProviderDeliveryResult =
    sendRequest(request) as ProviderDeliveryResult
