package driver.collection

import android.util.Log
import app.network.ActionRequiredWithRecovery
import app.network.AuthResult
import app.network.DeviceAuthRepository
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * A collection run's authorization: the stored session refreshed with the backend. A failure the refresh
 * marks retryable is thrown, so the run's retries take it up.
 */
class CollectOrdersUseCase(private val authRepository: DeviceAuthRepository, private val capacity: Int?) {
    suspend operator fun invoke(): AuthResult = authRepository.refresh().also {
        if (it is ActionRequiredWithRecovery && it.retryable) throw IOException(it.message)
    }
}

/** Runs a run's first step with retries. */
object CollectionRuntimeOrchestrator {
    /**
     * Tries [blockRun] up to three times, 1 s and then 2 s apart, calling [onError] after each
     * failure; the last failure is thrown. A result is returned only while [onSuccess] accepts it
     * (the run is still current), otherwise null.
     */
    suspend fun <T : Any> retryWithBackoff(
        blockRun: suspend () -> T,
        onSuccess: (T) -> Boolean,
        onError: (Throwable) -> Unit,
    ): T? {
        var wait = 1_000L
        for (attempt in 1..3) {
            val result = try {
                blockRun()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                onError(error)
                if (attempt == 3) throw error
                delay(wait)
                wait *= 2
                continue
            }
            return if (onSuccess(result)) result else null
        }
        return null
    }
}

/** The moments of a run whose time from its start is recorded. */
enum class ActionLifecycleVerificationAction { AUTHORIZATION, FIRST_SNAPSHOT }

/** Records how long a run took to reach each moment, in the log. */
object ActionLifecycleVerificationMonitor {
    fun record(action: ActionLifecycleVerificationAction, durationMillis: Long) {
        Log.i("V2Collection", "${action.name} after ${durationMillis} ms")
    }
}
