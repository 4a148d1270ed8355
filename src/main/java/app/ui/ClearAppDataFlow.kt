/*
 * Clears the stored session while holding the owner's shared mutex, then dispatches a cleared
 * intent and resets the owner, or dispatches a failure message.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

class ClearAppDataFlow(
    private val owner: CollectionViewModel
) {

    suspend fun invokeSuspend() {
        val cleared = try {
            owner.eventChannel.withLock {
                owner.sessionCleaner.clearSession()
            }
        } catch (error: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being reported
            // as a failed clear.
            throw error
        } catch (error: Throwable) {
            // Any other error is treated the same as a false result from the cleaner.
            false
        }
        if (cleared) {
            owner.dispatchIntent(AppDataCleared)
            owner.resetAfterDataCleared()
        } else {
            owner.dispatchIntent(
                AppDataClearFailed("앱 저장 내용을 모두 삭제하지 못했습니다. 다시 시도해 주세요.")
            )
        }
    }
}
