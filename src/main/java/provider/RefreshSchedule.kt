package provider

/**
 * The timing of a collection run's waits, by kind. Kind 0 schedules the entitlement refresh:
 * [fireDelay] is the elapsedRealtime before which no refresh starts and [continueDelay] the
 * backoff added after a failure. Kind 1 paces the order polling: the provider's poll hint or
 * the default interval after a read, and a doubling wait between reconnects that a successful
 * read resets.
 */
class RefreshSchedule(val kind: Int) {
    @Volatile
    var fireDelay: Long = 0L

    @Volatile
    var continueDelay: Long = 60_000L

    private var reconnectMillis = 0L

    val nextAllowedAt: Long get() = fireDelay

    fun nextDelay(activeCount: Int, pollHintMillis: Long?): Long {
        reconnectMillis = 0L
        return pollHintMillis?.takeIf { it > 0L } ?: POLL_INTERVAL_MILLIS
    }

    fun reconnectDelay(): Long {
        reconnectMillis = if (reconnectMillis == 0L) 1_000L else (reconnectMillis * 2).coerceAtMost(30_000L)
        return reconnectMillis
    }

    private companion object {
        const val POLL_INTERVAL_MILLIS = 3_000L
    }
}
