/*
 * Opens a version-1 database through the chained migrations up to version 5 and runs the ledger's
 * own statements against the migrated pending_mutations table. The fixture database class creates
 * only the version-1 table, so every other table must come from the migrations. One test updates,
 * reads and deletes a row. The other observes a count query re-emitting as writes land.
 */
package app.db.mutation

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import app.database.runOnExecutor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

abstract class LedgerTestDatabase : RoomDatabase()

const val COMPLETED_ORDERS_V1 = "CREATE TABLE completed_orders (localOrderId TEXT NOT NULL PRIMARY KEY)"

/** Makes only the table of version 1, enough for the ledger's own statements to be checked. */
class LedgerTestDatabase_Impl : LedgerTestDatabase() {
    /**
     * Version 5 matches the target of the last migration that open() registers.
     */
    override fun createOpenDelegate() = object : RoomOpenDelegate(5) {
        override fun createAllTables(connection: SQLiteConnection) {
            // Room calls this only for a brand-new file. A version-1 file is brought up to date by
            // the migrations instead.
            connection.prepare(COMPLETED_ORDERS_V1).apply { step(); close() }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class LedgerSqlTest {
    /**
     * A fixed 32-byte key so that every open in a test uses the same key.
     */
    private val key = ByteArray(32) { it.toByte() }
    /**
     * Values in the column order of the insert: account, endpoint, provider order id, action,
     * attempt id.
     */
    private val row = arrayOf("acct", "KOREA", "P-1", "ACCEPT", "attempt-1")

    private fun open(): RoomDatabase {
        val context = RuntimeEnvironment.getApplication()
        // Version 1 held only completed orders.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("ledger.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL(COMPLETED_ORDERS_V1)
            // Marking the file as version 1 makes Room run all four migrations on open.
            it.version = 1
        }
        return Room.databaseBuilder(context, LedgerTestDatabase::class.java, "ledger.db")
            .openHelperFactory(SupportOpenHelperFactory(key))
            .addMigrations(DatabaseMigrations.migration1To2, DatabaseMigrations.migration2To3, DatabaseMigrations.migration3To4, DatabaseMigrations.migration4To5)
            .build()
    }

    /**
     * Inserts one pending row from the five values in row, with origin and creation time fixed.
     */
    private fun insertPending(db: RoomDatabase) {
        (db.getConnection() as T1.a_2).A(
            "INSERT INTO pending_mutations (accountId, endpointId, providerOrderId, actionName, originName, attemptId, createdAtEpochMillis) VALUES (?, ?, ?, ?, 'USER_BUTTON', ?, 1000)",
        ).apply {
            // SQL placeholders are numbered from 1, hence i + 1.
            row.forEachIndexed { i, v -> r(i + 1, v) }
            z()
            close()
        }
    }

    @Test
    fun migratedLedgerRowTakesDeliveryOutcomeAndIsDeleted() = runBlocking {
        val db = open()
        insertPending(db)

        // The update is keyed on all five values and changes exactly one row.
        val changed = db.runOnExecutor(UpdateDeliveryOutcome("RESPONSE_RECEIVED", null, true, row[0], row[1], row[2], row[3], row[4]), false, true)
        assertEquals(1, changed)
        // The last argument of PendingMutationRowQuery picks the statement: 0 reads the row or
        // null, 1 deletes and returns the count removed, and 2 is the count used in the next test.
        val entity = db.runOnExecutor(PendingMutationRowQuery(row[0], row[1], row[2], row[3], row[4], 0), true, false) as PendingMutationEntity
        assertEquals("RESPONSE_RECEIVED", entity.deliveryOutcomeName)
        assertNull(entity.providerResultCode)
        assertEquals(true, entity.providerExplicitlyRejected)
        // Rows from before version 3 read back the migration's default revision.
        assertEquals(-1, entity.historyRevision)

        // A wrong attempt matches nothing.
        assertEquals(0, db.runOnExecutor(PendingMutationRowQuery(row[0], row[1], row[2], row[3], "other", 1), false, true))
        // With the right attempt id the delete removes the row, so the read that follows returns
        // null.
        assertEquals(1, db.runOnExecutor(PendingMutationRowQuery(row[0], row[1], row[2], row[3], row[4], 1), false, true))
        assertNull(db.runOnExecutor(PendingMutationRowQuery(row[0], row[1], row[2], row[3], row[4], 0), true, false))
    }

    @Test
    fun observedCountFollowsWritesToItsTable() = runBlocking {
        val db = open()
        val count = PendingMutationRowQuery(row[0], row[1], row[2], row[3], row[4], 2)
        val counts = Channel<Int>(Channel.UNLIMITED)
        // createFlow re-runs the count after each write to pending_mutations and emits an initial
        // value as well.
        val watcher = launch { createFlow(db, false, arrayOf("pending_mutations")) { count.h(it) as Int }.collect { counts.send(it) } }
        withTimeout(10_000) {
            // The first emission is the empty table, before any insert.
            assertEquals(0, counts.receive())
            insertPending(db)
            assertEquals(1, counts.receive())
            db.runOnExecutor(PendingMutationRowQuery(row[0], row[1], row[2], row[3], row[4], 1), false, true)
            // The delete through query mode 1 brings the count back to 0.
            assertEquals(0, counts.receive())
        }
        // The watcher would otherwise collect forever and keep runBlocking from returning.
        watcher.cancel()
    }
}
