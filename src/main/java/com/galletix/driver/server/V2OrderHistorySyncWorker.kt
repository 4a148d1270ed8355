/*
 * Moves order-history sync forward in bounded slices while holding the main sync lock, so it never
 * overlaps other code that locks SyncChannels.mainSyncChannel. After the deletion check and a
 * successful database open, it builds a SyncSession from the auth repository, the V2 local
 * database and its store. It then calls nextPhase up to 20 times, and each phase decides whether
 * the run ends in success, failure or retry. Retries are capped by runAttemptCount, and the job
 * stays unique through the KEEP policy.
 */
package com.galletix.driver.server

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import core.SyncSession
import app.db.mutation.LocalDatabaseHolder
import app.db.mutation.OpenedState
import app.network.DeviceAuthRepository
import network.WorkPhase
import session.SyncChannels
import com.galletix.driver.data.local.V2LocalDatabase
import kotlinx.coroutines.sync.withLock

class V2OrderHistorySyncWorker(
    appContext: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(appContext, parameters) {

    override suspend fun doWork(): Result = SyncChannels.mainSyncChannel.withLock {
        val deletion = (applicationContext.applicationContext ?: applicationContext).getSharedPreferences(
            "good_good_v2_user_data_deletion",
            Context.MODE_PRIVATE,
        )
        if (deletion.getBoolean("pending", false)) {
            return@withLock Result.success()
        }

        // Returning failure when the database cannot be opened ends this work without any
        // WorkManager retry.
        if (LocalDatabaseHolder.INSTANCE.open(applicationContext) !is OpenedState) {
            return@withLock Result.failure()
        }

        val repository = DeviceAuthRepository(applicationContext)
        val session = SyncSession().apply {
            this.repository = repository
            val localDatabase = V2LocalDatabase.getInstance(applicationContext.applicationContext)
            database = localDatabase
            store = localDatabase.store()
        }

        // The slice caps one run at 20 phases; if no phase ends the run, the code after the loop
        // retries on runs 0 to 7 and gives up with success from run 8.
        for (step in 0 until MAX_WORK_SLICE_STEPS) {
            when (session.nextPhase()) {
                WorkPhase.DONE -> return@withLock Result.success()
                // A read-only phase only moves the loop on to the next step.
                WorkPhase.READ_ONLY -> Unit
                WorkPhase.MUTATIONS_BLOCKED -> {
                    // Blocked mutations retry while runAttemptCount is below 8; after that the run
                    // returns success and is not rescheduled.
                    return@withLock if (runAttemptCount < MAX_RETRY_ATTEMPTS) Result.retry() else Result.success()
                }
                // A transient failure returns success, so WorkManager does not retry it; only a
                // later enqueue starts the sync again.
                WorkPhase.TRANSIENT_FAILURE -> return@withLock Result.success()
                WorkPhase.PERMANENT_FAILURE -> return@withLock Result.failure()
            }
        }

        /** 処理回数の上限に達した場合。 */
        if (runAttemptCount < MAX_RETRY_ATTEMPTS) Result.retry() else Result.success()
    }

    companion object {
        private const val MAX_WORK_SLICE_STEPS = 20
        private const val MAX_RETRY_ATTEMPTS = 8
        const val UNIQUE_WORK_NAME = "good-good-v2-order-history-sync"

        /** Starts the upload unless one is already queued or running (a running one reads the outbox again each slice). */
        @JvmStatic
        fun enqueue(context: Context) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                UNIQUE_WORK_NAME,
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(V2OrderHistorySyncWorker::class.java).build(),
            )
        }
    }
}
