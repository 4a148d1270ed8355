/*
 * Reads the current auth state once and then either reschedules the retry timing (fireDelay,
 * continueDelay) or blocks collection with a message. Each branch acts only while the service's
 * generationSlot still matches this run's phase, so a stale run changes nothing.
 */
package driver.collection

import android.os.SystemClock
import com.galletix.driver.service.V2CollectionService
import app.network.ActionRequiredWithRecovery
import app.network.Authenticated
import app.network.DeviceAuthRepository
import provider.RefreshSchedule as RetryBackoff
import app.network.Unverified.UNVERIFIED as Unverified
import app.location.AuthStateCache
import java.util.concurrent.CancellationException

class CollectionRetryCoroutine(
    private val authWaiter: DeviceAuthRepository,
    private val mountedContext: V2CollectionService,
    private val phase: Long,
    private val tokenCross: RetryBackoff
) {
    suspend fun run() {
        val networkWaiter = mountedContext.networkWaiter
        try {
            when (val auth = authWaiter.peekAuthState()) {
                is Authenticated -> if (networkWaiter.isCurrent(phase)) {
                    tokenCross.fireDelay = SystemClock.elapsedRealtime() + 15000L
                     tokenCross.continueDelay = 60000L
                }
                Unverified -> if (networkWaiter.isCurrent(phase)) {
                    // When unverified, the cached auth state is cleared and collection is blocked
                    // with a fixed message.
                    AuthStateCache.instance.clear()
                    mountedContext.resetWithMessage("회원 확인을 다시 진행해 주세요.", phase)
                }
                is ActionRequiredWithRecovery -> {
                    if (auth.retryable) {
                        if (networkWaiter.isCurrent(phase)) {
                            // A retryable state fires after the current delay and then doubles it,
                            // capped at 1800000: 60000, 120000, 240000, 480000, 960000, then
                            // 1800000 instead of 1920000.
                            tokenCross.fireDelay = SystemClock.elapsedRealtime() + tokenCross.continueDelay
                            // 지수 백오프 (최대 30분)
                            tokenCross.continueDelay = (tokenCross.continueDelay * 2).coerceAtMost(1800000L)
                        }
                    } else {
                        if (networkWaiter.isCurrent(phase)) {
                            AuthStateCache.instance.clear()
                            // A state that is not retryable is blocked using the auth state's own
                            // message.
                            mountedContext.resetWithMessage(auth.message, phase)
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it never counts as a failure and is never backed off.
            throw e
        } catch (t: Throwable) {
            // Any other error backs off the same way as a retryable state, without checking the
            // phase.
            tokenCross.fireDelay = SystemClock.elapsedRealtime() + tokenCross.continueDelay
            tokenCross.continueDelay = (tokenCross.continueDelay * 2).coerceAtMost(1800000L)
        }
    }
}

// The service's members under the names this refresh uses.
private val V2CollectionService.networkWaiter get() = generationSlot
private fun V2CollectionService.resetWithMessage(message: String, generation: Long) = blockCollection(message, generation)
