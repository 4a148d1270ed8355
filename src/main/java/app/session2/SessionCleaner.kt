/*
 * Tears down a pending session while holding a process-wide mutex. In order, it clears the auth
 * cache, marks collection as stopped, stops the collection service and closes the shared
 * MutationService. It then cancels two background jobs, wipes local data on the IO dispatcher and
 * finally clears the session store.
 */
package app.session2

import android.app.Application
import android.content.Context
import androidx.work.WorkManager
import app.account.SessionStore
import app.confirm.MutationService
import app.location.AuthStateCache
import com.galletix.driver.service.V2CollectionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SessionCleaner(context: Application) {
    val context: Context = context.applicationContext ?: context
    val store = SessionStore(this.context, 1)

    suspend fun clearSession(): Boolean {
        return cleanupLock.withLock {
            // Nothing to tear down when no session is pending.
            if (!store.isPending()) return@withLock true

            // After the auth cache is cleared, the collection state is written as "stopped" with a
            // synchronous commit before stopCollection runs.
            AuthStateCache.instance.clear()
            (context.applicationContext ?: context).getSharedPreferences("good_good_v2_collection_session", Context.MODE_PRIVATE)
                .edit()
                .putString("state", "stopped")
                .commit()

            V2CollectionService.stopCollection(context)
            synchronized(MutationService.lock) {
                // A failing close is ignored, and the instance is set to null regardless, all
                // while MutationService.lock is held.
                runCatching { MutationService.instance?.close() }
                MutationService.instance = null
            }

            WorkManager.getInstance(context.applicationContext).cancelUniqueWork("good-good-v2-entitlement-refresh")
            WorkManager.getInstance(context.applicationContext).cancelUniqueWork("good-good-v2-order-history-sync")

            // Disk and Keystore work runs on Dispatchers.IO while the mutex stays held.
            val localDataCleared = withContext(Dispatchers.IO) {
                ClearLocalDataCoroutine(this@SessionCleaner).invoke()
            }

            // The && short-circuits, so the session store is cleared only when local data was
            // cleared. Otherwise the store is left untouched and false is returned.
            return@withLock localDataCleared && store.prefs.edit().clear().commit()
        }
    }

    companion object {
        /**
         * Shared by every SessionCleaner instance, so concurrent clearSession calls run one at a
         * time.
         */
        val cleanupLock = Mutex()
    }
}
