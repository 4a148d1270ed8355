/*
 * Applies the result of one provider mutation attempt to its pending-mutation row. submit looks
 * the row up by account, upper-cased endpoint, provider order id, action name and attempt id, and
 * checks the attempt. It may then build a completed-order row and a history outbox row from that
 * row and write them. Last, it either runs the keyed query in its second form or raises the row's
 * history revision and stamps its reconciliation time. The lookup, the attempt and completion
 * checks, the outbox insert and the first pending write abort by throwing
 * MutationTransactionAbort.ABORT when they fail. The Triple's order matters: first holds pending
 * rows, second takes the outbox insert and third takes the completed order.
 */
package app.db.mutation

import app.confirm.ConfirmationOutcome
import app.confirm.MutationTrigger
import app.confirm.OrderAction
import app.confirm.ProviderMutationRequest
import app.database.runOnExecutor
import app.task.DaoTask
import java.util.Locale
import kotlin.jvm.internal.Ref

class SubmitPurchaseRequest(
    private val request: ProviderMutationRequest,
    private val daos: Triple<PendingMutationHolder, MutationTransactions, PendingMutationSyncCoordinator>,
    private val confirmed: Boolean,
    private val outcome: ConfirmationOutcome,
    private val nowEpochMillis: Long,
    private val historyQueued: Ref.BooleanRef,
) {

    suspend fun submit(): Boolean {
        // Locale.ROOT keeps the upper-casing independent of the device language. Only the queries
        // use this form; the rows written below carry pending.endpointId as stored.
        val endpointUpper = request.endpointId.uppercase(Locale.ROOT)
        val pendingDao = daos.first
        // Form 0 of the keyed query returns the row or null. A missing row aborts before anything
        // is written.
        val pending = pendingDao.database.runOnExecutor(
            PendingMutationRowQuery(
                request.accountId,
                endpointUpper,
                request.providerOrderId,
                request.action.name,
                request.attemptId,
                0,
            ),
            true,
            false,
        ) as PendingMutationEntity? ?: throw MutationTransactionAbort.ABORT
        val attempts = pending.historyRevision
        // A stale attempt id, or a revision already at 99, aborts. A row read at revision 98
        // passes and is written back as 99, so this method never raises the revision past 99.
        if (pending.attemptId != request.attemptId || attempts >= 99) {
            throw MutationTransactionAbort.ABORT
        }
        val terminalOutcome = outcome
        var completedOrder: CompletedOrderEntity? = null
        // A completed order is built only for a confirmed APP_CONFIRMED outcome of a COMPLETE
        // request. Its completion fields come from the pending row, and nowEpochMillis is added as
        // the last value.
        if (confirmed && terminalOutcome == ConfirmationOutcome.APP_CONFIRMED && request.action == OrderAction.COMPLETE) {
            val localOrderId = pending.completionLocalOrderId?.takeUnless { it.isBlank() }
            // The stored action must also be COMPLETE, the clock positive and the local order id
            // non-blank. A blank id such as "  " becomes null and aborts.
            if (pending.actionName != "COMPLETE" || nowEpochMillis <= 0L || localOrderId == null) {
                throw MutationTransactionAbort.ABORT
            }
            completedOrder = CompletedOrderEntity(
                pending.accountId,
                pending.endpointId,
                pending.providerOrderId,
                localOrderId,
                pending.completionDistanceKm,
                pending.completionStartShort,
                pending.completionEndShort,
                pending.completionStartFull,
                pending.completionEndFull,
                pending.completionVehicleType,
                pending.completionFare,
                pending.completionMemo,
                pending.completionOrderTime,
                nowEpochMillis,
            )
        }
        val nextHistoryRevision = attempts + 1
        var outbox: OrderHistoryOutboxEntity? = null
        // Only well-formed keys with a provider order id of 1..40 characters are published to history.
        if (OutboxRules.IDEMPOTENCY_KEY_PATTERN.matches(pending.attemptId) &&
            pending.providerOrderId.length in 1..40
        ) {
            val triggerName = pending.originName
            val trigger = kotlin.runCatching {
                MutationTrigger.valueOf(triggerName)
            }.getOrNull()
            // Trigger names unknown to MutationTrigger become null and skip the outbox.
            // USER_BUTTON always publishes as USER_MANUAL. Any other trigger publishes as
            // AUTHORIZED_AUTOMATION only when capabilityGrantRef and consentVersion are both
            // non-blank.
            val publicationReason = when (trigger) {
                null -> null
                MutationTrigger.USER_BUTTON -> "USER_MANUAL"
                else -> {
                    val destinationBinding = pending.capabilityGrantRef
                    val providerServerId = pending.consentVersion
                    if (destinationBinding.isNullOrBlank() || providerServerId.isNullOrBlank()) null else "AUTHORIZED_AUTOMATION"
                }
            }
            outbox = publicationReason?.let {
                OrderHistoryOutboxEntity(
                    pending.attemptId,
                    nextHistoryRevision,
                    "pririmex",
                    pending.endpointId,
                    pending.providerOrderId,
                    pending.actionName,
                    it,
                    terminalOutcome.name,
                    pending.createdAtEpochMillis,
                    nowEpochMillis,
                    pending.distanceM,
                    pending.fareKrw,
                    pending.capabilityGrantRef,
                    pending.consentVersion,
                    nowEpochMillis,
                )
            }
        }
        if (outbox != null) {
            val historyDao = daos.second
            // A returned row id of -1 aborts. historyQueued is set only after an accepted insert,
            // so the shared flag is untouched when no outbox row was built.
            val insertedRowId = historyDao.database.runOnExecutor(
                DaoTask(5, historyDao, outbox),
                false,
                true,
            ) as Number
            if (insertedRowId.toLong() == -1L) {
                throw MutationTransactionAbort.ABORT
            }
            historyQueued.element = true
        }
        if (completedOrder != null) {
            val completedDao = daos.third
            // Runs after the outbox insert, so an outbox abort happens before the completed order
            // is written.
            completedDao.database.runOnExecutor(
                DaoTask(4, completedDao, completedOrder),
                false,
                true,
            )
        }
        return if (confirmed) {
            // Confirmed attempts run the keyed query in form 1 and need a positive count back. The
            // history revision and reconciliation time are left as they were.
            val effectedRows = pendingDao.database.runOnExecutor(
                PendingMutationRowQuery(
                    request.accountId,
                    endpointUpper,
                    request.providerOrderId,
                    request.action.name,
                    request.attemptId,
                    1,
                ),
                false,
                true,
            ) as Number
            if (effectedRows.toInt() <= 0) {
                throw MutationTransactionAbort.ABORT
            }
            true
        } else {
            // Unconfirmed attempts pass the new revision together with the one read at the start.
            // A zero count aborts before the reconciliation time is stamped with nowEpochMillis.
            val effectedRows = pendingDao.database.runOnExecutor(
                UpdateHistoryRevision(
                    nextHistoryRevision,
                    request.accountId,
                    endpointUpper,
                    request.providerOrderId,
                    request.action.name,
                    request.attemptId,
                    pending.historyRevision,
                ),
                false,
                true,
            ) as Number
            if (effectedRows.toInt() <= 0) {
                throw MutationTransactionAbort.ABORT
            }
            pendingDao.database.runOnExecutor(
                UpdateReconciliationTime(
                    nowEpochMillis,
                    request.accountId,
                    endpointUpper,
                    request.providerOrderId,
                    request.action.name,
                    request.attemptId,
                ),
                false,
                true,
            )
            true
        }
    }
}
