package network

/** How one slice of the order-history upload ended. */
enum class WorkPhase {
    /** The outbox is empty: nothing left to send. */
    DONE,

    /** A batch went up and its answers were applied; the outbox is read again. */
    READ_ONLY,

    /** The backend could not take the batch now; the rows stay for a later attempt. */
    MUTATIONS_BLOCKED,

    /** No usable session to send with; the rows stay until the next run. */
    TRANSIENT_FAILURE,

    /** The backend refused the batch or answered what the app cannot read; sending it again would not help. */
    PERMANENT_FAILURE,
}
