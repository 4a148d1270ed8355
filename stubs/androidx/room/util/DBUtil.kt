// Stand-in for androidx.room.util.DBUtil.performSuspending: runs a block on the database connection.
@file:JvmName("DBUtil")

package androidx.room.util

import androidx.room.RoomDatabase
import androidx.room.inTransactionContext
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.withContext

/** Inside a withTransaction block it runs on that transaction; else [inTransaction] wraps [block] in its own. */
suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R {
    if (db.inTransactionContext()) return withContext(db.transactionDispatcher) { block(db.getConnection()) }
    return if (inTransaction && !isReadOnly) db.runInTransaction { block(db.getConnection()) } else block(db.getConnection())
}
