package session

import kotlinx.coroutines.sync.Mutex

/** Locks shared by the work on the local database. */
object SyncChannels {
    /** Held by the order-history upload for its whole run and by the clearing of the local database. */
    val mainSyncChannel = Mutex()
}
