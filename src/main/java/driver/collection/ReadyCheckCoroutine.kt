/*
 * Suspends until the authorizer's clock, cast to CompletableDeferred, completes, and then returns
 * true.
 */
package driver.collection

import app.location.ActionAuthorizer

class ReadyCheckCoroutine(
    private val repository: ActionAuthorizer
) {
    suspend fun run(): Boolean {
        repository.holder.await()
        return true
    }
}

// The kind-4 authorizer's one-shot signal.
private val ActionAuthorizer.holder get() = clock as kotlinx.coroutines.CompletableDeferred<*>
