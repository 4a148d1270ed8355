package app.ui

import app.account.StoredDriverAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** Registers the requested phone number in the account store, under the lock that account loading and data deletion share; gives back the stored accounts. */
internal class ConfigureAndRun(
    private val owner: CollectionViewModel,
    private val request: RegisterAccount,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<StoredDriverAccount> = owner.eventChannel.withLock {
        owner.accountStore.addAccount(
            request.phoneNumber,
            request.orderReadConsentAccepted,
            request.orderActionConsentAccepted,
        )
    }
}
