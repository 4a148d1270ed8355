package app.network

/**
 * When the next authorization check may run (fireDelay, an elapsedRealtime time) and the wait after
 * the next failure (continueDelay, from 60 s).
 */
class RetryBackoff(@Suppress("UNUSED_PARAMETER") kind: Int) {
    var fireDelay: Long = 0L
    var continueDelay: Long = 60_000L
}
