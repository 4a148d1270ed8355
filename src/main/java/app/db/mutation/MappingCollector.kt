/*
 * Converts each list of database rows that arrives from upstream into domain values and forwards
 * it, with the conversion chosen by the mode fixed at construction. Mode 0 turns completed-order
 * rows into a list of orders whose status is COMPLETED. Any other mode turns pending-mutation rows
 * into an ordered set of unresolved mutations. Each emit that converts without throwing forwards
 * exactly one collection. Two private top-level helpers share the constructors' names and fill in
 * the values the rows do not carry.
 */
package app.db.mutation

import app.confirm.OrderAction
import app.confirm.UnresolvedOrderMutation
import app.order.Order
import app.order.OrderStatus
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * The cast only checks that the value is a List. Element types are checked when each entity's
     * fields are read, so a list of the wrong row type throws ClassCastException inside the loop,
     * before anything is emitted.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val entities = value as List<CompletedOrderEntity>
                val orders = ArrayList<Order>(entities.size)
                for (entity in entities) {
                    orders.add(
                        Order(
                            localOrderId = entity.localOrderId,
                            accountId = entity.accountId,
                            endpointId = entity.endpointId,
                            providerOrderId = entity.providerOrderId,
                            status = OrderStatus.COMPLETED,
                            distanceKm = entity.distanceKm,
                            startShort = entity.startShort,
                            endShort = entity.endShort,
                            startFull = entity.startFull,
                            endFull = entity.endFull,
                            vehicleType = entity.vehicleType,
                            fare = entity.fare,
                            memo = entity.memo,
                            orderTime = entity.orderTime,
                        ),
                    )
                }
                downstream.emit(orders)
            }
            else -> {
                val entities = value as List<PendingMutationEntity>
                // A LinkedHashSet drops any mutation equal to one already added and keeps
                // first-seen order, so two rows with the same four values yield one element.
                val mutations = LinkedHashSet<UnresolvedOrderMutation>()
                for (entity in entities) {
                    // OrderAction.valueOf throws IllegalArgumentException for an action name that
                    // matches no constant, so one bad row stops the whole emit.
                    mutations.add(
                        UnresolvedOrderMutation(
                            accountId = entity.accountId,
                            endpointId = entity.endpointId,
                            providerOrderId = entity.providerOrderId,
                            action = OrderAction.valueOf(entity.actionName),
                        ),
                    )
                }
                downstream.emit(mutations)
            }
        }
    }
}

/**
 * Forwards the fourteen row-derived values by position, then fills the remaining thirteen
 * parameters with null and the last with 0.
 */
private fun Order(
    localOrderId: String, accountId: String, endpointId: String, providerOrderId: String, status: OrderStatus, distanceKm: Double?,
    startShort: String?, endShort: String?, startFull: String?, endFull: String?, vehicleType: String?, fare: Long?, memo: String?, orderTime: String?,
) = Order(localOrderId, accountId, endpointId, providerOrderId, status, distanceKm, startShort, endShort, startFull, endFull, vehicleType, fare, memo, orderTime,
    null, null, null, null, null, null, null, null, null, null, null, null, null, 0)

private fun UnresolvedOrderMutation(accountId: String, endpointId: String, providerOrderId: String, action: OrderAction, mask: Int = 0) =
    UnresolvedOrderMutation(accountId, endpointId, providerOrderId, action)
