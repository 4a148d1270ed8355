package provider

import android.content.Context
import app.network.DeviceAuthRepository

/** Whether the device's standing with the app's backend lets a collection run start. */
sealed interface ProviderReadiness

object ProviderReady : ProviderReadiness

class ProviderUnavailable(val message: String) : ProviderReadiness

object VerificationRequired : ProviderReadiness

/** The device auth repository as a collection run asks it: readiness at start, refresh when due. */
class ProviderGateway(val repository: DeviceAuthRepository) {
    constructor(context: Context) : this(DeviceAuthRepository(context))

    // Read from the stored session alone, without a call to the backend.
    fun checkReadiness(): ProviderReadiness =
        if (DeviceAuthRepository.hasFreshSession(repository)) ProviderReady else VerificationRequired

    companion object {
        // A session that is no longer fresh is refreshed at once, so the backend's answer decides.
        @JvmStatic
        fun needsRefresh(gateway: ProviderGateway): Boolean = !DeviceAuthRepository.hasFreshSession(gateway.repository)
    }
}
