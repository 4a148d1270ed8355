package provider

import android.content.Context
import app.network.ActionRequiredWithRecovery
import app.network.Authenticated
import app.network.DeviceAuthRepository
import kotlinx.coroutines.runBlocking

/** Whether the device's standing with the app's backend lets a collection run start. */
sealed interface ProviderReadiness

object ProviderReady : ProviderReadiness

class ProviderUnavailable(val message: String) : ProviderReadiness

object VerificationRequired : ProviderReadiness

/** The device auth repository as a collection run asks it: readiness at start, refresh when due. */
class ProviderGateway(val repository: DeviceAuthRepository) {
    constructor(context: Context) : this(DeviceAuthRepository(context))

    fun checkReadiness(): ProviderReadiness = when (val state = runBlocking { repository.peekAuthState() }) {
        is Authenticated -> ProviderReady
        is ActionRequiredWithRecovery -> ProviderUnavailable(state.message)
        else -> VerificationRequired
    }

    companion object {
        // The repository asks for a refresh whenever its stored state is not plainly authenticated.
        @JvmStatic
        fun needsRefresh(gateway: ProviderGateway): Boolean =
            runBlocking { gateway.repository.peekAuthState() } !is Authenticated
    }
}
