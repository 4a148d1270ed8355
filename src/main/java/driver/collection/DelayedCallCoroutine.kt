/*
 * Returns true after awaitNetwork returns, while StatusCheckCoroutine returns false.
 */
package driver.collection

import driver.collection.NetworkWaiter

class DelayedCallCoroutine(
    private val mutationScheduler: NetworkWaiter
) {

    suspend fun run(): Boolean {
        mutationScheduler.awaitNetwork()
        return true
    }
}
