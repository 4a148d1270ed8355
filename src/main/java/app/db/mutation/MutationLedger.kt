/*
 * Backs PendingMutationService with a Room table of order actions. Each request maps to one row,
 * and every per-row statement also matches attemptId. Reads and writes go through runOnExecutor
 * with query objects. resolve instead runs SubmitPurchaseRequest inside one Room transaction and
 * queues the history sync worker afterwards. Rows read back become requests again through
 * requestOf.
 */
package app.db.mutation

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import animation.RowMapper
import app.confirm.ConfirmationOutcome
import app.confirm.DeliveryOutcome
import app.confirm.MutationTrigger
import app.confirm.OrderAction
import app.confirm.ProviderCompletionSnapshot
import app.confirm.ProviderDeliveryResult
import app.confirm.ProviderMutationRequest
import app.database.runOnExecutor
import app.task.DaoTask
import com.galletix.driver.data.local.V2LocalDatabase
import com.galletix.driver.server.V2OrderHistorySyncWorker
import java.util.Locale
import kotlin.jvm.internal.Ref
import service.PendingMutationService

/**
 * The durable ledger of order actions: a row is recorded before an action is sent and removed
 * once its outcome is known, so an action that may have reached the provider is never forgotten.
 * Rows are keyed by the upper-cased endpoint.
 */
open class MutationLedger(context: Context) : PendingMutationService {
    /**
     * Falls back to the given context when applicationContext is null.
     */
    private val appContext = context.applicationContext ?: context
    /**
     * Opened on first use, so constructing a ledger does no database work.
     */
    private val database by lazy { V2LocalDatabase.getInstance(appContext) }
    private val db: J1.z_2 get() = database

    /** False when the ledger already holds an action for this order (the row was kept). */
    suspend fun beginMutation(request: ProviderMutationRequest): Boolean {
        // Completion columns are filled only when the request carries a snapshot and are null
        // otherwise.
        val completion = request.completionSnapshot
        // A new row starts with historyRevision 0, no reconciliation time, delivery outcome or
        // result code, and providerExplicitlyRejected false. Its creation time is what pruneBefore
        // compares against.
        val row = PendingMutationEntity(
            request.accountId, endpointOf(request), request.providerOrderId, request.action.name, request.origin.name,
            request.delegatedSessionId, request.attemptId, System.currentTimeMillis(), null, request.distanceM, request.fareKrw,
            request.capabilityGrantRef, request.consentVersion, 0, request.providerStateCode, null, null, false,
            completion?.localOrderId, completion?.distanceKm, completion?.startShort, completion?.endShort, completion?.startFull,
            completion?.endFull, completion?.vehicleType, completion?.fare, completion?.memo, completion?.orderTime,
        )
        // Only an insert id of -1 maps to false, and any other id counts as written.
        return (db.runOnExecutor(DaoTask(6, database.pendingMutationDao(), row), false, true) as Long) != -1L
    }

    /**
     * True only when exactly one row with this key and attemptId was updated, so a row already
     * removed gives false.
     */
    suspend fun recordDelivery(request: ProviderMutationRequest, delivery: ProviderDeliveryResult): Boolean =
        db.runOnExecutor(
            UpdateDeliveryOutcome(
                delivery.outcome.name, delivery.providerResultCode, delivery.providerExplicitlyRejected,
                request.accountId, endpointOf(request), request.providerOrderId, request.action.name, request.attemptId,
            ),
            false,
            true,
        ) == 1

    /** Releases the row of an action that never left. */
    suspend fun markNotSent(request: ProviderMutationRequest): Boolean = rowQuery(request, 1, false) == 1

    /** Commits an outcome in one transaction; false when any check of it failed and nothing was written. */
    suspend fun resolve(request: ProviderMutationRequest, outcome: ConfirmationOutcome, nowMillis: Long, confirmed: Boolean): Boolean {
        val daos = Triple(database.pendingMutationDao(), database.store(), database.completedOrderDao())
        // Only SubmitPurchaseRequest receives this flag, and it is read after withTransaction
        // returns, so the worker is queued only after a commit.
        val historyQueued = Ref.BooleanRef()
        return try {
            database.withTransaction { SubmitPurchaseRequest(request, daos, confirmed, outcome, nowMillis, historyQueued).submit() }
                .also { if (historyQueued.element) V2OrderHistorySyncWorker.enqueue(appContext) }
        } catch (abort: MutationTransactionAbort) {
            // The transaction is rolled back and false is returned. Any other exception reaches
            // the caller.
            false
        }
    }

    suspend fun queueSize(): Int = db.runOnExecutor(RowMapper(27), true, false) as Int

    /** Rows due for a check, least recently checked first. */
    suspend fun pendingMutations(limit: Int): List<ProviderMutationRequest> {
        @Suppress("UNCHECKED_CAST")
        val rows = db.runOnExecutor(OrderHistoryOutboxQuery(limit, 0L, System.currentTimeMillis()), true, false) as List<PendingMutationEntity>
        // requestOf throws when a stored origin or action name matches no enum constant.
        return rows.map(::requestOf)
    }

    /**
     * Kind 2 takes the counting branch of PendingMutationRowQuery, so this is true only while
     * exactly this row, attemptId included, exists.
     */
    suspend fun claimForReconciliation(request: ProviderMutationRequest): Boolean = rowQuery(request, 2, true) == 1

    /**
     * The update's row count is dropped, so a missing row goes unreported.
     */
    suspend fun recordObservation(request: ProviderMutationRequest, observedAt: Long) {
        db.runOnExecutor(
            UpdateReconciliationTime(observedAt, request.accountId, endpointOf(request), request.providerOrderId, request.action.name, request.attemptId),
            false,
            true,
        )
    }

    /** Order-group keys (ENDPOINT|providerOrderId) of every unresolved row. */
    suspend fun acceptedRemoteOrderIds(): Set<String> {
        @Suppress("UNCHECKED_CAST")
        val keys = db.runOnExecutor(RowMapper(26), true, false) as List<PendingOrderGroupKey>
        // Rows of one order merge into a single key. ACCEPT and CONFIRM rows for endpoint ABC,
        // order 42 both give ABC|42, and the set keeps query order.
        return keys.mapTo(LinkedHashSet()) { "${it.endpointId}|${it.providerOrderId}" }
    }

    /**
     * These overrides delegate to the ledger's own methods, so both entry points run the same
     * statements.
     */
    override suspend fun enqueue(request: ProviderMutationRequest) = beginMutation(request)

    /**
     * Kind 0 selects the row, and the result is null when no row has this key and attemptId.
     */
    override suspend fun find(request: ProviderMutationRequest) = rowQuery(request, 0, true) as PendingMutationEntity?

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadAll() = db.runOnExecutor(RowMapper(25), true, false) as List<PendingMutationEntity>

    override suspend fun remove(request: ProviderMutationRequest) = markNotSent(request)

    override suspend fun updateOutcome(request: ProviderMutationRequest, delivery: ProviderDeliveryResult) = recordDelivery(request, delivery)

    /** Drops rows created before [cutoffMillis]; the number dropped. */
    override suspend fun pruneBefore(cutoffMillis: Long): Int = db.runOnExecutor(
        { connection: T1.a_2 ->
            connection.A("DELETE FROM pending_mutations WHERE createdAtEpochMillis < ?").use { it.bindLong(1, cutoffMillis); it.z() }
            // As in PendingMutationRowQuery's delete, the count comes from W2.a_2.D after the
            // statement has been stepped and closed.
            W2.a_2.D(connection)
        },
        false,
        true,
    ) as Int

    override suspend fun reconcile(request: ProviderMutationRequest, outcome: ConfirmationOutcome, nowMillis: Long, confirmed: Boolean) =
        resolve(request, outcome, nowMillis, confirmed)

    /**
     * readOnly is passed as the first flag and its negation as the second, matching the (true,
     * false) reads and (false, true) writes above.
     */
    private suspend fun rowQuery(request: ProviderMutationRequest, kind: Int, readOnly: Boolean): Any? = db.runOnExecutor(
        PendingMutationRowQuery(request.accountId, endpointOf(request), request.providerOrderId, request.action.name, request.attemptId, kind),
        readOnly,
        !readOnly,
    )

    private companion object {
        // Locale.ROOT keeps the result independent of the device locale. abc becomes ABC, so
        // requests read back carry the upper-cased form.
        fun endpointOf(request: ProviderMutationRequest) = request.endpointId.uppercase(Locale.ROOT)

        /** A row read back as the request it was recorded from; rows from before version 3 lack the delegation proof. */
        fun requestOf(row: PendingMutationEntity): ProviderMutationRequest {
            val origin = MutationTrigger.valueOf(row.originName)
            // The snapshot is rebuilt only when completionLocalOrderId is stored, and the other
            // completion columns are ignored otherwise.
            val completion = row.completionLocalOrderId?.let {
                ProviderCompletionSnapshot(
                    it, row.completionDistanceKm, row.completionStartShort, row.completionEndShort, row.completionStartFull,
                    row.completionEndFull, row.completionVehicleType, row.completionFare, row.completionMemo, row.completionOrderTime,
                )
            }
            // USER_BUTTON rows are never flagged. Any other origin is flagged when its grant
            // reference or consent version is null or blank.
            val proofMissing = origin != MutationTrigger.USER_BUTTON && (row.capabilityGrantRef.isNullOrBlank() || row.consentVersion.isNullOrBlank())
            return ProviderMutationRequest(
                row.accountId, row.endpointId, row.providerOrderId, OrderAction.valueOf(row.actionName), origin,
                row.delegatedSessionId, row.attemptId, row.providerStateCode, null, null, null, row.distanceM, row.fareKrw,
                row.capabilityGrantRef, row.consentVersion, completion, row.deliveryOutcomeName?.let(DeliveryOutcome::valueOf),
                row.providerResultCode, row.providerExplicitlyRejected, proofMissing,
            )
        }
    }
}
