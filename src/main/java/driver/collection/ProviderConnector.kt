package driver.collection

/** What one collection run connects to the order provider for. */
class ProviderConnector(val replacesRestoredSession: Boolean, val accountIds: List<String>)

/** The outcome of the run's authorization: go on, or stop with the message. */
sealed interface OrdinaryActionLifecycleVerificationGate {
    object Verified : OrdinaryActionLifecycleVerificationGate

    class Rejected(val message: String) : OrdinaryActionLifecycleVerificationGate
}
