package driver.collection

import android.content.Context
import animation.ObjectWrapper
import app.identity.IdentityRequestFactory
import app.location.ActionAuthorizer
import app.location.ProviderV2
import app.order.Order
import app.order.OrderStatus
import java.io.Closeable

/** One read of the provider: the accounts' available and active orders. */
class ProviderSnapshot(val orders: List<Order>, val activeCount: Int, val pollHintMillis: Long?)

/**
 * A collection run's connection to the order provider, read for each of the run's accounts on
 * every endpoint the entitlement grants it to read.
 */
class ProviderReadSession(context: Context, replacesRestoredSession: Boolean) : Closeable {
    val provider = ProviderV2(context, ActionAuthorizer(0), IdentityRequestFactory(context, replacesRestoredSession, 14))

    @Volatile
    var accountIds: List<String> = emptyList()

    suspend fun fetchSnapshot(tracked: ArrayList<V2TrackedOrder>): ProviderSnapshot {
        val orders = ArrayList<Order>()
        val grants = ObjectWrapper(16)
        for (accountId in accountIds) {
            for (endpoint in grants.grantedProviders(accountId)) {
                // Both reads share the session that getOrders starts work on, so an order the
                // provider lists to both is kept once, as getOrders gave it.
                val listed = provider.getOrders(accountId, endpoint)
                orders.addAll(listed)
                orders.addAll(provider.readSummary(accountId, endpoint).filter { order -> listed.none { it.id == order.id } })
            }
        }
        return ProviderSnapshot(orders, orders.count { it.status == OrderStatus.IN_PROGRESS }, null)
    }

    override fun close() = provider.close()
}
