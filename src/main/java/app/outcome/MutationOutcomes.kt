package app.outcome

import app.confirm.OrderAction
import app.confirm.ProviderOrderState
import app.confirm.ProviderOrderStateSnapshot
import app.order.Order
import app.order.OrderStatus

/** The provider's state of an order, read from where it was found: the driver's own orders, else the open list. */
object MutationOutcomes {
    @JvmStatic
    fun of(action: OrderAction, cached: Order?, refreshed: Order?): ProviderOrderStateSnapshot? {
        val order = cached ?: refreshed
        if (order != null) {
            val state = when (order.status) {
                OrderStatus.NEW -> ProviderOrderState.AVAILABLE
                OrderStatus.IN_PROGRESS -> ProviderOrderState.IN_PROGRESS
                OrderStatus.COMPLETED -> ProviderOrderState.COMPLETED
                OrderStatus.CANCELLED -> ProviderOrderState.CANCELLED
                else -> ProviderOrderState.UNKNOWN
            }
            return ProviderOrderStateSnapshot(state, order.providerStateCode)
        }
        // Gone from the driver's orders: a cancel or a completion took effect; for the others nothing is known.
        return when (action) {
            OrderAction.CANCEL -> ProviderOrderStateSnapshot(ProviderOrderState.CANCELLED, null)
            OrderAction.COMPLETE -> ProviderOrderStateSnapshot(ProviderOrderState.COMPLETED, null)
            else -> null
        }
    }
}
