/*
 * Loads stored accounts under the owner's mutex, which is also held while clearing the session.
 */
package app.ui

import kotlinx.coroutines.sync.withLock

class LockedActionFlow(
    private val owner: CollectionViewModel
) {

    suspend fun invokeSuspend() = owner.eventChannel.withLock {
        owner.accountStore.loadAccounts()
    }
}
