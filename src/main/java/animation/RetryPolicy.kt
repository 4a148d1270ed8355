package animation

import driver.collection.CollectionFailureDecision

/**
 * Counts the collection loop's consecutive failures: a failure is retried while it allows retries
 * and its limit, when it has one, is not yet used up. A successful read resets the count.
 */
class RetryPolicy {
    private var consecutiveFailures = 0

    fun reset() {
        consecutiveFailures = 0
    }

    fun shouldRetry(failure: CollectionFailureDecision): Boolean {
        if (!failure.retry) return false
        consecutiveFailures++
        val limit = failure.consecutiveRetryLimit ?: return true
        return consecutiveFailures <= limit
    }
}
