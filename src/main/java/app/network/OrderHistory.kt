package app.network

/** The server's verdict on one uploaded order-history row. */
data class OrderHistoryUploadResult(
    @JvmField val attemptRef: String,
    @JvmField val revision: Int,
    @JvmField val status: String,
    @JvmField val code: String?,
)

/** One day of the server's order-history summary. */
data class OrderHistoryDailySummary(
    @JvmField val date: String,
    @JvmField val completedCount: Int,
    @JvmField val fareKrwTotal: Long,
    @JvmField val distanceMTotal: Long,
    @JvmField val canceledCount: Int,
    @JvmField val unknownCount: Int,
)

/** The server's order-history summary over rangeDays days. */
data class OrderHistorySummary(
    @JvmField val source: String,
    @JvmField val timezone: String,
    @JvmField val rangeDays: Int,
    @JvmField val days: List<OrderHistoryDailySummary>,
)
