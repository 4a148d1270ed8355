package app.ui

/** One provider notice as the notice list shows it: its source and date, whether it is new, its title and body. */
data class OrderAlertItem(
    @JvmField val id: String,
    @JvmField val source: String,
    @JvmField val createdAt: String,
    @JvmField val readState: ReadStatus,
    @JvmField val title: String,
    @JvmField val body: String?,
)
