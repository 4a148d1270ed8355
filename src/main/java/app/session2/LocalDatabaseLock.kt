package app.session2

import kotlinx.coroutines.sync.Mutex

/** Held while the local database is cleared, so one clearing runs at a time. */
object LocalDatabaseLock {
    val mutex = Mutex()
}
