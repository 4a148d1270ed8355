/*
 * Runs the app's two pieces of background work, the order-history upload and the entitlement
 * refresh, and waits for each to finish under its unique WorkManager name. Before each test the
 * database singleton is cleared through reflection and InitialState.INSTANCE is passed to the
 * local-database holder's state flow. A fresh BackendServer is also started, with the
 * "backend.url" system property pointing at it; after each test the property is cleared and the
 * server closed. await runs a suspend block to its end on the calling thread, and finished and
 * outboxRows build on it to read WorkManager state and the outbox table.
 */
package com.galletix.driver.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import app.confirm.ConfirmationOutcome;
import app.confirm.MutationTrigger;
import app.confirm.OrderAction;
import app.confirm.ProviderMutationRequest;
import app.db.mutation.InitialState;
import app.db.mutation.LocalDatabaseHolder;
import com.galletix.driver.data.local.V2LocalDatabase;
import common.AppContextHolder;
import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;
import keystore.AndroidKeyStoreProvider;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.BackendServer;

/** The order-history upload and the entitlement refresh, scheduled by their triggers and run by WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    private Application context;
    private BackendServer backend;

    @Before
    public void freshProcess() throws Exception {
        AndroidKeyStoreProvider.install();
        // V2LocalDatabase keeps a static instance; setting it to null means a database left by an
        // earlier test in the same JVM is not reused through it.
        Field instance = V2LocalDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LocalDatabaseHolder.stateFlow.k(null, InitialState.INSTANCE);
        context = RuntimeEnvironment.getApplication();
        // The property is set before any work is enqueued, so it is already in place when the work
        // runs.
        backend = BackendServer.start();
        System.setProperty("backend.url", backend.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        backend.close();
    }

    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        // runBlocking holds the test thread until the block returns; EmptyCoroutineContext adds no
        // dispatcher, so the block runs on runBlocking's own event loop on this thread.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** The unique work's state once it has finished. */
    private WorkInfo finished(String uniqueName) throws InterruptedException {
        // Waits at most 30 s for the first emitted list whose first WorkInfo is finished
        // (succeeded, failed or cancelled). Empty lists, emitted before anything is enqueued, are
        // skipped. withTimeout throws if that never happens, so the test fails instead of hanging.
        List<WorkInfo> infos = await((scope, c) -> TimeoutKt.withTimeout(30_000L, (inner, c2) -> FlowKt.first(
            WorkManager.getInstance(context).getWorkInfosForUniqueWorkFlow(uniqueName),
            (list, c3) -> !list.isEmpty() && list.get(0).getState().isFinished(),
            c2), c));
        return infos.get(0);
    }

    private static ProviderMutationRequest accept() {
        // Each call draws a fresh random UUID, so two requests built here never share that value.
        return new ProviderMutationRequest("driver-1", "korea", "P-100", OrderAction.ACCEPT, MutationTrigger.USER_BUTTON, null,
            UUID.randomUUID().toString(), "20", "T1", null, null, 4200, 15000L, null, null, null, null, null, false, false);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private int outboxRows() throws InterruptedException {
        // Counts the rows of order_history_outbox on the database's executor. COUNT(*) yields one
        // row, and the count is read from its first column.
        return (Integer) BackgroundWorkTest.<Object>await((scope, c) -> app.database.RunOnExecutorKt.runOnExecutor(V2LocalDatabase.getInstance(context),
            connection -> {
                T1.c_2 statement = ((T1.a_2) connection).A("SELECT COUNT(*) FROM order_history_outbox");
                statement.z();
                int count = (int) statement.getLong(0);
                statement.close();
                return count;
            }, true, false, (Continuation) c));
    }

    @Test
    public void aCommittedOutcomeQueuesItsHistoryAndTheUploadRunsUntilTheMissingSession() throws Exception {
        AppContextHolder ledger = new AppContextHolder(context);
        ProviderMutationRequest accept = accept();
        // The mutation is begun before it is resolved; the next test shows that resolving one that
        // was never begun returns false.
        assertTrue(await((scope, c) -> ledger.beginMutation(accept, c)));
        assertTrue(await((scope, c) -> ledger.resolve(accept, ConfirmationOutcome.APP_CONFIRMED, 2_000L, true, c)));

        // Resolving the outcome is what schedules the upload under this name; finished waits for
        // that run to end.
        WorkInfo upload = finished("good-good-v2-order-history-sync");
        // The run opened the database and read the outbox; with no stored session it ends without a retry.
        assertEquals(WorkInfo.State.SUCCEEDED, upload.getState());
        assertEquals(0, upload.getRunAttemptCount());
        // One outbox row remains and the backend received nothing, so the queued history was read
        // but not sent.
        assertEquals(1, outboxRows());
        assertTrue(backend.uploadedRows().isEmpty());
    }

    @Test
    public void aCheckThatFailsQueuesNoUpload() throws Exception {
        AppContextHolder ledger = new AppContextHolder(context);
        ProviderMutationRequest neverBegun = accept();
        assertFalse(await((scope, c) -> ledger.resolve(neverBegun, ConfirmationOutcome.APP_CONFIRMED, 2_000L, true, c)));

        // first takes the first list the flow emits; an empty one means nothing was ever enqueued
        // under this name.
        List<WorkInfo> infos = await((scope, c) -> FlowKt.first(
            WorkManager.getInstance(context).getWorkInfosForUniqueWorkFlow("good-good-v2-order-history-sync"), c));
        assertTrue(infos.isEmpty());
    }

    @Test
    public void aPendingDataDeletionEndsTheUploadBeforeTheDatabaseOpens() throws Exception {
        // Sets the pending flag in the deletion preferences; commit writes it synchronously, so
        // the worker sees it when doWork runs.
        context.getSharedPreferences("good_good_v2_user_data_deletion", 0).edit().putBoolean("pending", true).commit();
        // The worker is built directly, outside WorkManager, so only its doWork is exercised.
        V2OrderHistorySyncWorker worker = new V2OrderHistorySyncWorker(context, new WorkerParameters(UUID.randomUUID(), 0));

        Object result = await((scope, c) -> worker.doWork(c));

        assertTrue(result instanceof ListenableWorker.Result.Success);
        // The holder still holds its initial state and no database file exists, which shows doWork
        // returned before opening the database.
        assertEquals(InitialState.INSTANCE, LocalDatabaseHolder.stateFlow.getValue());
        assertFalse(context.getDatabasePath(V2LocalDatabase.NAME).exists());
    }

    @Test
    public void theEntitlementRefreshRunsUnderItsUniqueNameAndEndsWithoutAStoredSession() throws Exception {
        // The name waited for below must match the unique name that enqueue uses.
        V2EntitlementRefreshWorker.enqueue(context);

        WorkInfo refresh = finished("good-good-v2-entitlement-refresh");
        assertEquals(WorkInfo.State.SUCCEEDED, refresh.getState());
        assertEquals(0, refresh.getRunAttemptCount());
    }
}
