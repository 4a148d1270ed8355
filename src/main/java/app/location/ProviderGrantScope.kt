package app.location

/** The key of one grant: an account on one provider endpoint. */
data class ProviderGrantScope(val accountId: String, val provider: String) {
    // The same key as the scope check and the driver-info lookups read it.
    val key: String get() = accountId
    val name: String get() = provider
    val phone: String get() = accountId
    val providerName: String get() = provider

    companion object {
        @JvmField
        val ORDER_READ = ProviderAction.ORDER_READ
    }
}
