/*
 * Plants an unkeyed SQLite file under the ledger's database name and runs DatabaseOpener. It
 * checks that the file is removed, that the replacement is reported as a reset reason, and that
 * the returned SQLCipher factory opens a fresh ledger whose completed_orders table is empty.
 * LedgerTestDatabase, declared in LedgerSqlTest.kt, supplies that table.
 */
package app.db.mutation

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import keystore.AndroidKeyStoreProvider
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseOpenerTest {
    @Test
    fun plaintextDatabaseIsReplacedAndTheKeyedFactoryOpensTheLedger() {
        AndroidKeyStoreProvider.install()
        val context = RuntimeEnvironment.getApplication()
        val file = context.getDatabasePath("good-good-driver-v2.db").apply { parentFile!!.mkdirs() }
        // Creates a plaintext file that needs no key to open.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.execSQL("CREATE TABLE old (x)") }

        val factory = DatabaseOpener(context, 0).invoke() as SupportOpenHelperFactory

        // The plaintext file was deleted rather than reused.
        assertFalse(file.exists())
        // A second DatabaseOpener, built with 1, reports why the file was replaced.
        assertEquals(ResetReason.PLAINTEXT_DATABASE_REPLACED, DatabaseOpener(context, 1).invoke())
        val db = Room.databaseBuilder(context, LedgerTestDatabase::class.java, "good-good-driver-v2.db")
            .openHelperFactory(factory)
            .build()
        val count = (db.getConnection() as T1.a_2).A("SELECT COUNT(*) FROM completed_orders")
        assertEquals(true, count.z())
        // The fresh ledger starts with zero completed orders.
        assertEquals(0L, count.getLong(0))
        count.close()
    }
}
