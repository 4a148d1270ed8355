/*
 * Backs the local Room database: it hands out three DAO objects that are each built on first
 * request and then reused, clears its three tables through c(), and creates a new file's schema at
 * version 5 by making the completed_orders table and then running the four migrations over it in
 * order.
 */
package com.galletix.driver.data.local

import androidx.room.RoomOpenDelegate
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import app.db.mutation.DaoFactory
import app.db.mutation.DatabaseMigrations
import app.db.mutation.MutationTransactions
import app.db.mutation.PendingMutationHolder
import app.db.mutation.PendingMutationSyncCoordinator

class V2LocalDatabase_Impl : V2LocalDatabase() {
    /**
     * lazy builds each DAO once, on the first accessor call, and returns that same instance
     * afterwards; the cast throws ClassCastException if the factory yields another type.
     */
    private val completedOrders by lazy { DaoFactory(this, 0).a() as PendingMutationSyncCoordinator }
    private val pendingMutations by lazy { DaoFactory(this, 1).a() as PendingMutationHolder }
    private val outbox by lazy { DaoFactory(this, 2).a() as MutationTransactions }

    override fun completedOrderDao() = completedOrders

    override fun pendingMutationDao() = pendingMutations

    override fun store() = outbox

    override fun c() = performClear("pending_mutations", "order_history_outbox", "completed_orders")

    /** Version 1 held completed orders alone; the migrations build the rest, so a new file and a migrated one match. */
    override fun createOpenDelegate() = object : RoomOpenDelegate(5) {
        override fun createAllTables(connection: SQLiteConnection) {
            // The migrations work on the underlying SupportSQLiteDatabase, so any other connection
            // kind fails at this cast.
            val db = (connection as SupportSQLiteConnection).db
            db.execSQL(COMPLETED_ORDERS)
            for (migration in listOf(DatabaseMigrations.migration1To2, DatabaseMigrations.migration2To3, DatabaseMigrations.migration3To4, DatabaseMigrations.migration4To5)) {
                migration.migrate(db)
            }
        }
    }

    companion object {
        /**
         * IF NOT EXISTS leaves an existing table as it is; the column order matches what
         * IndexedCallback.bindCompleted binds.
         */
        const val COMPLETED_ORDERS = "CREATE TABLE IF NOT EXISTS `completed_orders` (`accountId` TEXT NOT NULL, " +
            "`endpointId` TEXT NOT NULL, `providerOrderId` TEXT NOT NULL, `localOrderId` TEXT NOT NULL, `distanceKm` REAL, " +
            "`startShort` TEXT, `endShort` TEXT, `startFull` TEXT, `endFull` TEXT, `vehicleType` TEXT, `fare` INTEGER, " +
            "`memo` TEXT, `orderTime` TEXT, `completedAtEpochMillis` INTEGER NOT NULL, PRIMARY KEY(`localOrderId`))"
    }
}
