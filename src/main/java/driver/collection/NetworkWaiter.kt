/*
 * Waits on a ConnectivityManager taken from the wrapped context until the default network has
 * internet capability. With no thread wrapper, awaitNetwork runs awaitValidatedNetwork and returns
 * false; that path either delays or waits on the callback, bounded by the timeout, and swallows
 * failures that are not cancellation. With a wrapper, it waits through a fresh waiter built on
 * that wrapper and lets the timeout throw.
 */
package driver.collection

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import animation.ObjectWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits for the default network.
 */
class NetworkWaiter(val context: ObjectWrapper) {
    suspend fun awaitNetwork(timeoutMillis: Long, thread: ObjectWrapper?): Any? {
        // Zero or negative timeouts throw IllegalArgumentException before any waiting.
        require(timeoutMillis > 0)

        return if (thread == null) {
            awaitValidatedNetwork(timeoutMillis)
            false
        } else {
            awaitNetworkWithTimeout(timeoutMillis, thread)
        }
    }

    private fun isDefaultNetworkValidated(): Boolean {
        val manager = context.value as ConnectivityManager
        val network = manager.activeNetwork
        val caps = network?.let { manager.getNetworkCapabilities(it) }
        return network != null && caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    suspend fun awaitValidatedNetwork(timeoutMillis: Long) {
        try {
            if (isDefaultNetworkValidated()) {
                // Even when a usable network is already present, the caller still waits the whole
                // timeout.
                delay(timeoutMillis)
                return
            }

            try {
                withTimeoutOrNull(timeoutMillis) {
                    awaitValidatedNetworkCallback()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                delay(timeoutMillis)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            delay(timeoutMillis)
        }
    }

    private suspend fun awaitNetworkWithTimeout(
        timeoutMillis: Long,
        thread: ObjectWrapper?
    ): Any? =
        coroutineScope {
            // Unlike withTimeoutOrNull above, expiry here throws TimeoutCancellationException to
            // the caller.
            withTimeout(timeoutMillis) {
                NetworkWaiter(thread ?: context).awaitValidatedNetworkCallback()
            }
        }
}
