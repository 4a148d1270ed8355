// Short name of androidx.room.util.DBUtil.performSuspending as the files call it on a database handle.
package app.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

suspend fun J1.z_2.runOnExecutor(block: (T1.a_2) -> Any?, readOnly: Boolean, inTransaction: Boolean): Any? =
    performSuspending(this as RoomDatabase, readOnly, inTransaction) { block(it as T1.a_2) }
