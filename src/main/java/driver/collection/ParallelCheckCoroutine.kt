/*
 * Races a collection fetch against the network wait. The result is false if the fetch finishes
 * first and true if the network wait does.
 */
package driver.collection

import driver.collection.NetworkWaiter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select

class ParallelCheckCoroutine(
    private val minIntervalProvider: CollectionFetcher,
    private val id: Long,
    private val networkWaiter: NetworkWaiter
) {
    suspend fun run(scope: CoroutineScope): Boolean {
        val deferredInterval = scope.async { StatusCheckCoroutine(minIntervalProvider, id).run() }
        val deferredNetwork = scope.async { DelayedCallCoroutine(networkWaiter).run() }

        // 먼저 끝난 쪽의 결과를 쓰고, 나머지는 취소한다
        try {
            return select {
                deferredInterval.onAwait { it }
                deferredNetwork.onAwait { it }
            }
        } finally {
            deferredInterval.cancel()
            deferredNetwork.cancel()
        }
    }
}
