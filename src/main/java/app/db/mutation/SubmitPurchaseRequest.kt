package app.db.mutation

import app.confirm.ConfirmationOutcome
import app.confirm.MutationTrigger
import app.confirm.OrderAction
import app.confirm.ProviderMutationRequest
import app.database.runOnExecutor
import app.task.DaoTask
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Applies a provider mutation result to the local tables. It checks the pending row, may write a
 * completed order and a history outbox row, then either deletes the row (confirmed) or bumps its
 * revision. Every failed check throws MutationTransactionAbort.ABORT.
 */
class SubmitPurchaseRequest(
    private val request: ProviderMutationRequest,
    private val daos: Triple<PendingMutationDao, MutationTransactions, PendingMutationSyncCoordinator>,
    private val confirmed: Boolean,
    private val outcome: ConfirmationOutcome,
    private val nowEpochMillis: Long,
    private val historyQueued: Ref.BooleanRef,
) {

    suspend fun submit(): Boolean {
        // Locale.ROOT keeps the upper-casing the same on every device locale, for example one
        // where "i" would become a dotted capital.
        val endpointUpper = request.endpointId.uppercase(Locale.ROOT)
        val pendingDao = daos.first
        // queryId 0 reads the matching pending row. If no row matches, the submit aborts.
        val pending = pendingDao.db.runOnExecutor(
            PendingMutationDeleteQuery(
                accountId = request.accountId,
                endpointId = endpointUpper,
                providerOrderId = request.providerOrderId,
                actionName = request.action.name,
                idempotencyKey = request.idempotencyKey,
                queryId = 0,
            ),
            true,
            false,
        ) as PendingMutationEntity? ?: throw MutationTransactionAbort.ABORT
        val attempts = pending.attempts
        // Aborts when the stored key differs or when attempts has already reached 99.
        if (pending.idempotencyKey != request.idempotencyKey || attempts >= 99) {
            throw MutationTransactionAbort.ABORT
        }
        val terminalOutcome = outcome
        var completedOrder: CompletedOrderEntity? = null
        // A completed order is written only for a confirmed APP_CONFIRMED COMPLETE. The stored
        // action must also be COMPLETE, the time must be positive, and the local order id must be
        // non-blank.
        if (confirmed && terminalOutcome == ConfirmationOutcome.APP_CONFIRMED && request.action == OrderAction.COMPLETE) {
            val localOrderId = pending.localOrderId?.takeUnless { it.isBlank() }
            if (pending.actionName != "COMPLETE" || nowEpochMillis <= 0L || localOrderId == null) {
                throw MutationTransactionAbort.ABORT
            }
            completedOrder = CompletedOrderEntity(
                accountId = pending.accountId,
                endpointId = pending.endpointId,
                providerOrderId = pending.providerOrderId,
                localOrderId = localOrderId,
                distanceKm = pending.distanceKm,
                startShort = pending.startShort,
                endShort = pending.endShort,
                startFull = pending.startFull,
                endFull = pending.endFull,
                vehicleType = pending.vehicleType,
                fare = pending.fare,
                memo = pending.memo,
                orderTime = pending.orderTime,
                completedAt = nowEpochMillis,
            )
        }
        // For example, attempts 2 gives revision 3. The same revision is used for the outbox row
        // and the unconfirmed update.
        val nextHistoryRevision = attempts + 1
        var outbox: OrderHistoryOutboxEntity? = null
        // Only well-formed keys with a provider order id of 1..40 characters are published to history.
        if (OutboxRules.IDEMPOTENCY_KEY_PATTERN.matches(pending.idempotencyKey) &&
            pending.providerOrderId.length in 1..40
        ) {
            val triggerName = pending.triggerName
            // An unknown trigger name becomes null, which means no outbox row instead of an
            // exception.
            val trigger = kotlin.runCatching {
                MutationTrigger.valueOf(triggerName)
            }.getOrNull()
            // USER_BUTTON is always published. Other triggers are published only when both
            // destinationBinding and providerServerId are non-blank.
            val publicationReason = when (trigger) {
                null -> null
                MutationTrigger.USER_BUTTON -> "USER_MANUAL"
                else -> {
                    val destinationBinding = pending.destinationBinding
                    val providerServerId = pending.providerServerId
                    if (destinationBinding.isNullOrBlank() || providerServerId.isNullOrBlank()) null else "AUTHORIZED_AUTOMATION"
                }
            }
            outbox = publicationReason?.let {
                OrderHistoryOutboxEntity(
                    operationId = pending.idempotencyKey,
                    revision = nextHistoryRevision,
                    provider = "pririmex",
                    endpointId = pending.endpointId,
                    providerOrderId = pending.providerOrderId,
                    action = pending.actionName,
                    publicationReason = it,
                    terminalState = terminalOutcome.name,
                    terminalTime = pending.terminalTime,
                    nowEpochMillis = nowEpochMillis,
                    apiBaseBinding = pending.apiBaseBinding,
                    credentialFingerprint = pending.credentialFingerprint,
                    destinationBinding = pending.destinationBinding,
                    providerServerId = pending.providerServerId,
                    wallNowEpochMillis = nowEpochMillis,
                )
            }
        }
        if (outbox != null) {
            val historyDao = daos.second
            val insertedRowId = historyDao.db.runOnExecutor(
                DaoTask(5, historyDao, outbox),
                false,
                true,
            ) as Number
            // A row id of -1 means no outbox row was written. historyQueued stays false and the
            // submit aborts.
            if (insertedRowId.toLong() == -1L) {
                throw MutationTransactionAbort.ABORT
            }
            historyQueued.element = true
        }
        if (completedOrder != null) {
            val completedDao = daos.third
            completedDao.db.runOnExecutor(
                DaoTask(4, completedDao, completedOrder),
                false,
                true,
            )
        }
        return if (confirmed) {
            val effectedRows = pendingDao.db.runOnExecutor(
                PendingMutationDeleteQuery(
                    accountId = request.accountId,
                    endpointId = endpointUpper,
                    providerOrderId = request.providerOrderId,
                    actionName = request.action.name,
                    idempotencyKey = request.idempotencyKey,
                    queryId = 1,
                ),
                false,
                true,
            ) as Number
            // Zero deleted rows means the pending row no longer matches, so the submit aborts.
            if (effectedRows.toInt() <= 0) {
                throw MutationTransactionAbort.ABORT
            }
            true
        } else {
            val effectedRows = pendingDao.db.runOnExecutor(
                UpdateHistoryRevision(
                    revision = nextHistoryRevision,
                    accountId = request.accountId,
                    endpointId = endpointUpper,
                    providerOrderId = request.providerOrderId,
                    actionName = request.action.name,
                    idempotencyKey = request.idempotencyKey,
                    observedAttempts = pending.attempts,
                ),
                false,
                true,
            ) as Number
            if (effectedRows.toInt() <= 0) {
                throw MutationTransactionAbort.ABORT
            }
            // The result is not checked, so this update never aborts the submit.
            pendingDao.db.runOnExecutor(
                UpdateLastReconciliationTime(
                    lastReconciliationAt = nowEpochMillis,
                    accountId = request.accountId,
                    endpointId = endpointUpper,
                    providerOrderId = request.providerOrderId,
                    actionName = request.action.name,
                    idempotencyKey = request.idempotencyKey,
                ),
                false,
                true,
            )
            true
        }
    }
}
