package app.db.mutation

/** What the history outbox takes: attempt ids are the UUIDs that a submitted action gets. */
object OutboxRules {
    @JvmField
    val IDEMPOTENCY_KEY_PATTERN = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
}
