package app.db

import android.content.Context
import app.db.mutation.BlockedState
import app.db.mutation.InitialState
import app.db.mutation.LocalDatabaseHolder
import app.db.mutation.LocalDatabaseSecurity
import app.db.mutation.OpenedState
import app.db.mutation.ResetReason
import kotlinx.coroutines.flow.MutableStateFlow

// The view model's names for the local database holder and its states.
typealias DatabaseRecovery = ResetReason
typealias DatabaseOpened = OpenedState
typealias DatabaseOpenFailed = BlockedState

val DatabaseUnavailable: InitialState = InitialState.INSTANCE
val OpenedState.recovery: ResetReason? get() = pendingReset
val BlockedState.message: String get() = diagnosticCode

object LocalDatabase {
    fun open(context: Context) = LocalDatabaseHolder.INSTANCE.open(context)

    @Suppress("UNCHECKED_CAST")
    val state: MutableStateFlow<Any?> get() = LocalDatabaseHolder.stateFlow as MutableStateFlow<Any?>
}

/** The database key's pending recovery notice, read and cleared under the key store's lock. */
object DatabaseKeyStore {
    val lock: Any get() = LocalDatabaseSecurity.LOCK

    fun <T> withKeys(context: Context, block: () -> T): T =
        @Suppress("UNCHECKED_CAST") (LocalDatabaseSecurity.runUnderFileLock(context, block) as T)

    /** Clears the recorded recovery once the user has seen it; false when it could not be cleared. */
    fun acknowledgeRecovery(context: Context, recovery: DatabaseRecovery): Boolean {
        if (LocalDatabaseSecurity.readPendingReset(context) != recovery) return true
        return context.getSharedPreferences("good_good_v2_local_security", 0).edit()
            .remove("pending_reset_reason").commit()
    }
}
