/*
 * Declares the ledger of pending order actions as suspend calls keyed by a provider mutation
 * request. Entries can be added, found, removed, given a delivery result or reconciled with a
 * confirmation outcome. The whole ledger can be listed, or pruned against a cutoff time that
 * returns an Int.
 */
package service

import app.confirm.ConfirmationOutcome
import app.confirm.ProviderDeliveryResult
import app.confirm.ProviderMutationRequest
import app.db.mutation.PendingMutationEntity

/** The order-action ledger under its service names (app.db.mutation.MutationLedger holds the work). */
interface PendingMutationService {
    suspend fun enqueue(request: ProviderMutationRequest): Boolean

    suspend fun find(request: ProviderMutationRequest): PendingMutationEntity?

    suspend fun loadAll(): List<PendingMutationEntity>

    suspend fun remove(request: ProviderMutationRequest): Boolean

    suspend fun updateOutcome(request: ProviderMutationRequest, delivery: ProviderDeliveryResult): Boolean

    suspend fun pruneBefore(cutoffMillis: Long): Int

    suspend fun reconcile(request: ProviderMutationRequest, outcome: ConfirmationOutcome, nowMillis: Long, confirmed: Boolean): Boolean
}
