package app.session2

import kotlinx.coroutines.sync.Mutex
import session.SyncChannels

/** Held while the local database is cleared, so one clearing runs at a time and no upload runs meanwhile. */
object LocalDatabaseLock {
    val mutex: Mutex get() = SyncChannels.mainSyncChannel
}
