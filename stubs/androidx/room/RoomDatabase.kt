// Stand-in for Room's runtime (androidx.room.RoomDatabase, Room, DatabaseConfiguration, RoomOpenDelegate, InvalidationTracker, withTransaction) over androidx.sqlite.
package androidx.room

import android.content.Context
import androidx.room.driver.SupportSQLiteConnection
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DatabaseConfiguration(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val openHelperFactory: SupportSQLiteOpenHelper.Factory,
    @JvmField val migrations: List<Migration>,
) : database.DatabaseConfig

/** What a generated database gives Room: its schema version and how to create its tables. */
abstract class RoomOpenDelegate(@JvmField val version: Int) {
    abstract fun createAllTables(connection: SQLiteConnection)
}

/** Tells observers which tables a committed write changed. */
class InvalidationTracker {
    /**
     * Room learns of changes from SQLite triggers on the observed tables. Here, table names arrive
     * only through notifyTables.
     */
    private val changes = MutableSharedFlow<Set<String>>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun notifyTables(tables: Set<String>) {
        changes.tryEmit(tables)
    }

    /** Emits once on start, then after every change to one of [tables]. */
    fun createFlow(vararg tables: String): Flow<Unit> = changes
        .onSubscription { emit(emptySet()) }
        .filter { changed -> changed.isEmpty() || changed.any { t -> tables.any { it.equals(t, ignoreCase = true) } } }
        .map { }
}

abstract class RoomDatabase : J1.z_2, storage.Store, database.DatabaseOwner {
    val invalidationTracker = InvalidationTracker()
    private lateinit var openHelper: SupportSQLiteOpenHelper
    private var connection: SupportSQLiteConnection? = null
    internal val transactionDispatcher = Executors.newSingleThreadExecutor { Thread(it, "room-transaction").apply { isDaemon = true } }
        .asCoroutineDispatcher()
    internal val transactionLock = Mutex()

    protected abstract fun createOpenDelegate(): RoomOpenDelegate

    open fun init(configuration: DatabaseConfiguration) {
        val delegate = createOpenDelegate()
        // Unlike Room, this stub writes and checks no room_master_table identity hash. Room throws
        // when the schema does not match that hash.
        val callback = object : SupportSQLiteOpenHelper.Callback(delegate.version) {
            override fun onCreate(db: SupportSQLiteDatabase) = delegate.createAllTables(SupportSQLiteConnection(db))

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                var version = oldVersion
                while (version < newVersion) {
                    val step = configuration.migrations.filter { it.startVersion == version && it.endVersion in version + 1..newVersion }
                        .maxByOrNull { it.endVersion }
                        ?: throw IllegalStateException("A migration from $version to $newVersion was required but not found.")
                    step.migrate(db)
                    version = step.endVersion
                }
            }
        }
        openHelper = configuration.openHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, callback),
        )
    }

    /** Opens the database (creating or migrating it) on first use. */
    @Synchronized
    fun getConnection(): SQLiteConnection = connection ?: run {
        // There is no main-thread check here. Room throws when the database is used on the main
        // thread unless allowMainThreadQueries was set.
        val db = openHelper.writableDatabase as FrameworkSQLiteDatabase
        db.onTablesChanged = java.util.function.Consumer { invalidationTracker.notifyTables(it) }
        SupportSQLiteConnection(db).also { connection = it }
    }

    private val database get() = (getConnection() as SupportSQLiteConnection).db

    fun inTransaction(): Boolean = database.inTransaction()

    fun <R> runInTransaction(block: () -> R): R {
        val db = database
        db.beginTransaction()
        try {
            return block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    /** Deletes every row of [tableNames] in one transaction. */
    protected fun performClear(vararg tableNames: String) {
        // Here this only deletes rows. Room's clear also defers foreign-key checks and vacuums the
        // file afterwards.
        runInTransaction { tableNames.forEach { database.execSQL("DELETE FROM `$it`") } }
    }

    class Builder<T : RoomDatabase>(
        private val context: Context,
        private val klass: Class<T>,
        private val name: String?,
    ) {
        private var factory: SupportSQLiteOpenHelper.Factory = SupportSQLiteOpenHelper.Factory { FrameworkSQLiteOpenHelper(it) }
        private val migrations = mutableListOf<Migration>()

        fun openHelperFactory(factory: SupportSQLiteOpenHelper.Factory) = apply { this.factory = factory }

        fun addMigrations(vararg migrations: Migration) = apply { this.migrations += migrations }

        /** Makes the generated `<Name>_Impl` class, as Room does. */
        fun build(): T {
            @Suppress("UNCHECKED_CAST")
            val db = Class.forName(klass.name + "_Impl", true, klass.classLoader).getDeclaredConstructor().newInstance() as T
            db.init(DatabaseConfiguration(context, name, factory, migrations.toList()))
            return db
        }
    }
}

object Room {
    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        RoomDatabase.Builder(context, klass, name)
}

/** Marks a coroutine that runs inside [db]'s transaction. */
internal class TransactionElement(val db: RoomDatabase) : AbstractCoroutineContextElement(TransactionElement) {
    companion object Key : CoroutineContext.Key<TransactionElement>
}

internal suspend fun RoomDatabase.inTransactionContext(): Boolean = coroutineContext[TransactionElement]?.db === this

/** Runs [block] in one transaction on the database's transaction thread; nested calls join it. */
suspend fun <R> RoomDatabase.withTransaction(block: suspend () -> R): R {
    if (inTransactionContext()) return block()
    return transactionLock.withLock {
        withContext(transactionDispatcher + TransactionElement(this)) {
            val db = getConnection() as SupportSQLiteConnection
            db.db.beginTransaction()
            try {
                block().also { db.db.setTransactionSuccessful() }
            } finally {
                db.db.endTransaction()
            }
        }
    }
}
