package core

import animation.RowMapper
import app.database.runOnExecutor
import app.db.mutation.MutationTransactions
import app.db.mutation.OrderHistoryOutboxEntity
import app.network.ActionRequired
import app.network.DeviceAuthRepository
import app.network.OrderHistoryUploadResult
import com.galletix.driver.data.local.V2LocalDatabase
import network.WorkPhase
import org.json.JSONException
import org.json.JSONObject

/**
 * One run of the order-history upload: each phase sends the oldest outbox batch (at most 100 rows)
 * to the backend for the stored session and removes the rows the backend answered for.
 */
class SyncSession {
    lateinit var repository: DeviceAuthRepository
    lateinit var database: V2LocalDatabase
    lateinit var store: MutationTransactions

    suspend fun nextPhase(): WorkPhase {
        @Suppress("UNCHECKED_CAST")
        val rows = store.database.runOnExecutor(RowMapper(24), true, false) as List<OrderHistoryOutboxEntity>
        if (rows.isEmpty()) return WorkPhase.DONE
        if (!DeviceAuthRepository.hasFreshSession(repository)) return WorkPhase.TRANSIENT_FAILURE

        val answer = try {
            repository.withAuthorization { session -> repository.api.uploadHistory(session, rows.map(::recordOf)) }
        } catch (e: JSONException) {
            // The answer did not match the batch row for row.
            return WorkPhase.PERMANENT_FAILURE
        }
        if (answer is ActionRequired) {
            return if (answer.retryable) WorkPhase.MUTATIONS_BLOCKED else WorkPhase.PERMANENT_FAILURE
        }
        @Suppress("UNCHECKED_CAST")
        val results = answer as List<OrderHistoryUploadResult>
        // Accepted, duplicate and rejected are each the backend's last word on a row: none is sent again.
        database.runOnExecutor(
            { connection: T1.a_2 ->
                for (result in results) {
                    connection.A("DELETE FROM order_history_outbox WHERE attemptRef = ? AND revision = ?").use {
                        it.r(1, result.attemptRef)
                        it.bindLong(2, result.revision.toLong())
                        it.z()
                    }
                }
            },
            false,
            true,
        )
        return WorkPhase.READ_ONLY
    }

    private fun recordOf(row: OrderHistoryOutboxEntity): JSONObject = JSONObject()
        .put("attemptRef", row.attemptRef)
        .put("revision", row.revision)
        .put("providerId", row.providerId)
        .put("endpoint", row.endpoint)
        .put("providerOrderId", row.providerOrderId)
        .put("action", row.action)
        .put("actor", row.actor)
        .put("outcome", row.outcome)
        .put("requestedAtEpochMillis", row.requestedAtEpochMillis)
        .put("resolvedAtEpochMillis", row.resolvedAtEpochMillis)
        .put("distanceM", row.distanceM ?: JSONObject.NULL)
        .put("fareKrw", row.fareKrw ?: JSONObject.NULL)
        .put("capabilityGrantRef", row.capabilityGrantRef ?: JSONObject.NULL)
        .put("consentVersion", row.consentVersion ?: JSONObject.NULL)
        .put("queuedAtEpochMillis", row.queuedAtEpochMillis)
}
