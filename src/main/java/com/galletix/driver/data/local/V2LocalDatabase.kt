package com.galletix.driver.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.mutation.DatabaseMigrations
import app.db.mutation.DatabaseOpener
import app.db.mutation.LocalDatabaseSecurity
import app.db.mutation.MutationTransactions
import app.db.mutation.PendingMutationHolder
import app.db.mutation.PendingMutationSyncCoordinator

/** The encrypted local database (schema version 5): completed orders, the order-action ledger and the history outbox. */
abstract class V2LocalDatabase : RoomDatabase() {
    abstract fun completedOrderDao(): PendingMutationSyncCoordinator

    abstract fun pendingMutationDao(): PendingMutationHolder

    /** The history outbox, read by the order-history upload. */
    abstract fun store(): MutationTransactions

    /** Deletes every row of every table in one transaction. */
    abstract fun c()

    companion object {
        const val NAME = "good-good-driver-v2.db"

        @Volatile
        private var instance: V2LocalDatabase? = null

        /** Opens the database once per process: the keyed factory (which also replaces a plaintext file and recovers the key), the migrations, then the file itself. */
        @JvmStatic
        fun getInstance(context: Context): V2LocalDatabase = instance ?: synchronized(LocalDatabaseSecurity.LOCK) {
            instance ?: run {
                val app = context.applicationContext ?: context
                val factory = LocalDatabaseSecurity.runUnderFileLock(app, DatabaseOpener(app, 0)) as SupportSQLiteOpenHelper.Factory
                Room.databaseBuilder(app, V2LocalDatabase::class.java, NAME)
                    .openHelperFactory(factory)
                    .addMigrations(
                        DatabaseMigrations.migration1To2,
                        DatabaseMigrations.migration2To3,
                        DatabaseMigrations.migration3To4,
                        DatabaseMigrations.migration4To5,
                    )
                    .build()
                    .also { it.getConnection() }
                    .also { instance = it }
            }
        }
    }
}
