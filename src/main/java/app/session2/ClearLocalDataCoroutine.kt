/*
 * Wipes the locally stored account, filter, database and collection-session data, then reports
 * whether every step succeeded. Each store is cleared even when an earlier one failed; only the
 * two Keystore deletions depend on their own preferences commit. Filter clearing holds
 * PrivateFilterStore.LOCK and database clearing holds LocalDatabaseLock.mutex, so these steps
 * never interleave with other holders of those locks.
 */
package app.session2

import app.network.DeviceAuthRepository
import app.orderalert.PrivateFilterStore
import app.orderalert.SettingsStore
import com.galletix.driver.data.local.V2LocalDatabase
import java.security.KeyStore
import kotlinx.coroutines.sync.withLock

class ClearLocalDataCoroutine(private val cleaner: SessionCleaner) {
    suspend fun invoke(): Boolean {
        val accountStorageCleared = DeviceAuthRepository(cleaner.context).clearLocalState()
        // commit() writes synchronously and returns whether the write succeeded, and the overall
        // result depends on that value.
        val sharedPreferencesCleared = (cleaner.context.applicationContext ?: cleaner.context).getSharedPreferences("good_good_v2_accounts", 0).edit().clear().commit()
        // The Keystore key is removed only after its preferences were cleared, so the key is kept
        // while the data remains. runCatching turns any Keystore exception into false, and a
        // missing alias counts as success.
        val storageKeyCleared = if (!sharedPreferencesCleared) false else runCatching {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (keyStore.containsAlias("good_good_v2_account_aes_v1")) keyStore.deleteEntry("good_good_v2_account_aes_v1")
        }.isSuccess
        val filterStore = SettingsStore(cleaner.context).placeFilters
        val filterCleared = synchronized(PrivateFilterStore.LOCK) {
            val commit = filterStore.prefs.edit().clear().commit()
            if (!commit) false else {
                val filterKeyCleared = runCatching {
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    keyStore.load(null)
                    if (keyStore.containsAlias("good_good_v2_private_filters_aes_v1")) keyStore.deleteEntry("good_good_v2_private_filters_aes_v1")
                }.isSuccess
                filterKeyCleared
            }
        }
        val localDbClearFailed = LocalDatabaseLock.mutex.withLock {
            // Only an exception thrown by c() counts as failure; its return value is ignored.
            runCatching { V2LocalDatabase.Companion.getInstance(cleaner.context).c() }.isFailure
        }
        val collectionStateCleared = (cleaner.context.applicationContext ?: cleaner.context).getSharedPreferences("good_good_v2_collection_session", 0).edit().clear().commit()
        // True only when all five steps succeeded.
        return accountStorageCleared && storageKeyCleared && filterCleared && !localDbClearFailed && collectionStateCleared
    }
}
