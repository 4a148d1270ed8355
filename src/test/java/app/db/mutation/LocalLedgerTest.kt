/*
 * Tests the encrypted local ledger through AppContextHolder. A mutation starts as a pending row,
 * records its delivery result and is resolved. A definite outcome deletes the row, adds a history
 * outbox row with the attempt's next revision and, for a confirmed completion, a completed order,
 * while an unknown outcome keeps the row for reconciliation. Other tests cover opening once per
 * process, rollback when a resolve's writes fail, table observation, pruning, clearing and
 * migration from version 1. The database singleton and the holder's state flow are reset before
 * each test, and the history upload a test starts is awaited after it.
 */
package app.db.mutation

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import animation.RowMapper
import app.confirm.ConfirmationOutcome
import app.confirm.DeliveryOutcome
import app.confirm.MutationTrigger
import app.confirm.OrderAction
import app.confirm.ProviderCompletionSnapshot
import app.confirm.ProviderDeliveryResult
import app.confirm.ProviderMutationRequest
import app.confirm.UnresolvedOrderMutation
import app.database.runOnExecutor
import app.order.Order
import app.storage.TableObserver
import com.galletix.driver.data.local.V2LocalDatabase
import common.AppContextHolder
import java.util.UUID
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import androidx.work.WorkManager
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalLedgerTest {
    /**
     * A getter, so each access returns the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshProcess() {
        AndroidKeyStoreProvider.install()
        // Each test stands for a new process: nothing opened yet.
        V2LocalDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        LocalDatabaseHolder.stateFlow.k(null, InitialState.INSTANCE)
    }

    @After
    fun uploadEnded() {
        // A committed outcome starts the history upload; it ends before the next test stands for a new process.
        runBlocking {
            withTimeout(10_000) {
                // all on an empty list is true, so a test that queued no upload passes straight
                // through.
                WorkManager.getInstance(context).getWorkInfosForUniqueWorkFlow("good-good-v2-order-history-sync")
                    .first { infos -> infos.all { it.state.isFinished } }
            }
        }
    }

    /**
     * A random attempt id by default, so each call is a distinct attempt. The provider is named in
     * lowercase, and the ledger stores it as KOREA.
     */
    private fun request(
        action: OrderAction,
        providerOrderId: String = "P-100",
        completion: ProviderCompletionSnapshot? = null,
        attemptId: String = UUID.randomUUID().toString(),
    ) = ProviderMutationRequest(
        "driver-1", "korea", providerOrderId, action, MutationTrigger.USER_BUTTON, null, attemptId, "20", "T1", null, null,
        4200, 15000L, null, null, completion, null, null, false, false,
    )

    /**
     * Completion data that a confirmed COMPLETE turns into a completed order with local id local-7
     * and fare 15000.
     */
    private val completion = ProviderCompletionSnapshot("local-7", 4.2, "강남역", "서울역", "서울 강남구", "서울 중구", "중형", 15000L, null, "10:30")

    private fun db() = V2LocalDatabase.getInstance(context)

    /**
     * Returns the row count of the given table.
     */
    private suspend fun count(table: String) = db().runOnExecutor(
        { c: T1.a_2 -> c.A("SELECT COUNT(*) FROM $table").use { it.z(); it.getLong(0).toInt() } }, true, false,
    ) as Int

    @Suppress("UNCHECKED_CAST")
    private suspend fun outbox() = db().runOnExecutor(RowMapper(24), true, false) as List<OrderHistoryOutboxEntity>

    @Test
    fun openingOncePerProcessReportsTheReplacedPlaintextFile() {
        // Plants an unkeyed file under the ledger's own name.
        val file = context.getDatabasePath(V2LocalDatabase.NAME).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.execSQL("CREATE TABLE legacy (x)") }

        val state = LocalDatabaseHolder.INSTANCE.open(context)

        assertEquals(OpenedState(ResetReason.PLAINTEXT_DATABASE_REPLACED), state)
        assertEquals(state, LocalDatabaseHolder.stateFlow.value)
        // The next open in the same process hands back the same state without opening again.
        assertTrue(state === LocalDatabaseHolder.INSTANCE.open(context))
        // The replacement database starts with no pending rows.
        runBlocking { assertEquals(0, count("pending_mutations")) }
    }

    @Test
    fun confirmedCompletionLeavesACompletedOrderAndAHistoryRow() = runBlocking {
        val ledger = AppContextHolder(context)
        val complete = request(OrderAction.COMPLETE, completion = completion)

        assertTrue(ledger.beginMutation(complete))
        assertTrue(ledger.recordDelivery(complete, ProviderDeliveryResult(DeliveryOutcome.RESPONSE_RECEIVED, null, 0, false)))
        // The attempt moves through begin, delivery and a confirmed resolve, each reporting
        // success.
        assertTrue(ledger.resolve(complete, ConfirmationOutcome.APP_CONFIRMED, 2_000L, true))

        // A definite outcome removes the pending row.
        assertEquals(0, ledger.queueSize())
        val history = outbox().single()
        assertEquals(complete.attemptId, history.attemptRef)
        // The first history entry for an attempt is revision 1.
        assertEquals(1, history.revision)
        // The endpoint is stored uppercased from korea.
        assertEquals("KOREA", history.endpoint)
        // The USER_BUTTON trigger is recorded with the actor USER_MANUAL.
        assertEquals("USER_MANUAL", history.actor)
        assertEquals("APP_CONFIRMED", history.outcome)
        // RowMapper(23) maps completed_orders rows to Order, and first takes the list as it is
        // now.
        val orders = CollectAdapter(TableObserver.observe(db(), arrayOf("completed_orders"), RowMapper(23)), 0).first() as List<Order>
        val order = orders.single()
        // The order's id, end place and fare come from the completion snapshot, not from the
        // request.
        assertEquals("local-7", order.id)
        assertEquals("KOREA", order.providerId)
        assertEquals("서울역", order.endShort)
        assertEquals(15000L, order.fare)
    }

    @Test
    fun rejectedActionLeavesNoOrderAndNoLedgerRow() = runBlocking {
        val ledger = AppContextHolder(context)
        val accept = request(OrderAction.ACCEPT)
        assertTrue(ledger.beginMutation(accept))
        assertTrue(ledger.resolve(accept, ConfirmationOutcome.APP_REJECTED, 2_000L, true))

        // A rejection creates no completed order.
        assertEquals(0, count("completed_orders"))
        assertEquals(0, ledger.queueSize())
        // A rejection still writes a history row recording the outcome.
        assertEquals("APP_REJECTED", outbox().single().outcome)
    }

    @Test
    fun actionThatNeverLeftIsReleasedWithoutATrace() = runBlocking {
        val ledger = AppContextHolder(context)
        val accept = request(OrderAction.ACCEPT)
        assertTrue(ledger.beginMutation(accept))
        // A second action on the same order is refused while the first is held.
        assertFalse(ledger.beginMutation(request(OrderAction.CANCEL)))
        // Releasing an action that was never sent removes its row without writing history.
        assertTrue(ledger.markNotSent(accept))

        assertEquals(0, ledger.queueSize())
        assertEquals(0, count("order_history_outbox"))
    }

    @Test
    fun unknownOutcomeKeepsTheRowForReconciliationWithANewRevision() = runBlocking {
        val ledger = AppContextHolder(context)
        val confirm = request(OrderAction.CONFIRM)
        ledger.beginMutation(confirm)
        // The delivery carries result code 107 and the explicit-rejection flag, and the assertions
        // below check that both are persisted.
        ledger.recordDelivery(confirm, ProviderDeliveryResult(DeliveryOutcome.NO_RESPONSE, null, 107, true))
        // An unknown outcome with false keeps the row and records 2000 as the reconciliation time.
        assertTrue(ledger.resolve(confirm, ConfirmationOutcome.REMOTE_UNKNOWN, 2_000L, false))

        val due = ledger.pendingMutations(20).single()
        assertEquals(confirm.attemptId, due.attemptId)
        // The pending row holds the uppercased endpoint.
        assertEquals("KOREA", due.endpointId)
        assertEquals(DeliveryOutcome.NO_RESPONSE, due.persistedDeliveryOutcome)
        assertEquals(107, due.persistedProviderResultCode)
        assertTrue(due.persistedProviderExplicitlyRejected)
        assertTrue(ledger.claimForReconciliation(due))
        // Keys join the endpoint and the provider order id with '|'.
        assertEquals(setOf("KOREA|P-100"), ledger.acceptedRemoteOrderIds())
        val row = ledger.find(due)!!
        // The unknown resolve already gave the row revision 1 and wrote it to history.
        assertEquals(1, row.historyRevision)
        assertEquals(2_000L, row.lastReconciliationAtEpochMillis)
        assertEquals(listOf(1), outbox().map { it.revision })

        // Confirmed on a later pass: the row goes and history gets the next revision.
        assertTrue(ledger.resolve(due, ConfirmationOutcome.APP_CONFIRMED, 3_000L, true))
        // The confirming resolve adds revision 2, so each attempt's history revisions count up.
        assertEquals(listOf(1, 2), outbox().map { it.revision })
        assertNull(ledger.find(due))
    }

    @Test
    fun aFailedCheckCommitsNothing() = runBlocking {
        val ledger = AppContextHolder(context)
        val complete = request(OrderAction.COMPLETE, completion = completion)
        ledger.beginMutation(complete)
        // History already holds this attempt's next revision, so queueing it fails and the whole resolve is undone.
        db().runOnExecutor(
            { c: T1.a_2 ->
                c.A("INSERT INTO order_history_outbox VALUES (?, 1, 'pririmex', 'KOREA', 'P-100', 'COMPLETE', 'USER_MANUAL', 'APP_CONFIRMED', 1, 1, NULL, NULL, NULL, NULL, 1)")
                    .use { it.r(1, complete.attemptId); it.z() }
            },
            false, true,
        )
        // Queueing history revision 1 collides with the inserted row, so resolve reports false and
        // none of its writes remain.
        assertFalse(ledger.resolve(complete, ConfirmationOutcome.APP_CONFIRMED, 2_000L, true))
        // An attempt the ledger does not hold resolves nothing either.
        assertFalse(ledger.resolve(request(OrderAction.COMPLETE, completion = completion), ConfirmationOutcome.APP_CONFIRMED, 2_000L, true))

        // The pending row survives, no order was added, and only the hand-inserted history row
        // exists.
        assertEquals(1, ledger.queueSize())
        assertEquals(0, count("completed_orders"))
        assertEquals(1, count("order_history_outbox"))
    }

    @Test
    fun unresolvedMutationsAreWatchedAsTheyChange() = runBlocking {
        val ledger = AppContextHolder(context)
        val seen = Channel<Set<UnresolvedOrderMutation>>(Channel.UNLIMITED)
        @Suppress("UNCHECKED_CAST")
        val flow = CollectAdapter(TableObserver.observe(db().pendingMutationDao().database, arrayOf("pending_mutations"), RowMapper(25)), 1) as Flow<Set<UnresolvedOrderMutation>>
        val watcher = launch { flow.collect { seen.send(it) } }
        withTimeout(10_000) {
            // The first emission is the empty table.
            assertEquals(emptySet<UnresolvedOrderMutation>(), seen.receive())
            val accept = request(OrderAction.ACCEPT)
            ledger.beginMutation(accept)
            // The emitted entry carries the uppercased endpoint and no attempt id.
            assertEquals(setOf(UnresolvedOrderMutation("driver-1", "KOREA", "P-100", OrderAction.ACCEPT)), seen.receive())
            ledger.markNotSent(accept)
            // Releasing the action empties the set again.
            assertEquals(emptySet<UnresolvedOrderMutation>(), seen.receive())
        }
        watcher.cancel()
    }

    @Test
    fun pruningAndClearingEmptyTheTables() = runBlocking {
        val ledger = AppContextHolder(context)
        ledger.beginMutation(request(OrderAction.ACCEPT, "P-1"))
        ledger.beginMutation(request(OrderAction.ACCEPT, "P-2"))
        // Every row was created after epoch 0, so nothing is pruned.
        assertEquals(0, ledger.pruneBefore(0L))
        // A cutoff 1 ms past now covers both rows, so 2 are removed.
        assertEquals(2, ledger.pruneBefore(System.currentTimeMillis() + 1))
        val complete = request(OrderAction.COMPLETE, "P-3", completion)
        ledger.beginMutation(complete)
        // The confirmed completion leaves one completed order and one history row.
        ledger.resolve(complete, ConfirmationOutcome.APP_CONFIRMED, 2_000L, true)

        db().c()

        // The sum covers all three tables at once, so a leftover row in any of them fails the
        // test.
        assertEquals(0, count("completed_orders") + count("order_history_outbox") + count("pending_mutations"))
    }

    @Test
    fun migrationFromVersionOneKeepsCompletedOrdersAndLedgerRows() = runBlocking {
        val file = context.getDatabasePath("migrated.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // Builds a version-1 file with the completed-orders table and one order on another
            // endpoint.
            it.execSQL(com.galletix.driver.data.local.V2LocalDatabase_Impl.COMPLETED_ORDERS)
            it.execSQL("INSERT INTO completed_orders (accountId, endpointId, providerOrderId, localOrderId, fare, completedAtEpochMillis) VALUES ('driver-1', 'WOORI', 'W-1', 'old-1', 9000, 100)")
            it.version = 1
        }
        val migrated = Room.databaseBuilder(context, V2LocalDatabase::class.java, "migrated.db")
            .openHelperFactory(SupportOpenHelperFactory(ByteArray(32)))
            .addMigrations(DatabaseMigrations.migration1To2, DatabaseMigrations.migration2To3, DatabaseMigrations.migration3To4, DatabaseMigrations.migration4To5)
            .build()

        val orders = CollectAdapter(TableObserver.observe(migrated.completedOrderDao().database, arrayOf("completed_orders"), RowMapper(23)), 0).first() as List<Order>
        // The order written before the migration survives it, with its fare intact.
        assertEquals(listOf("old-1"), orders.map { it.id })
        assertEquals(9000L, orders.single().fare)
        assertEquals(0, migrated.runOnExecutor(RowMapper(27), true, false))
        // The file's own header records version 5 once the migrations have run.
        assertEquals(5, SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { it.version })
    }
}
