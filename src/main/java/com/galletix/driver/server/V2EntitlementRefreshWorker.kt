/*
 * Runs a one-time background refresh of device authentication through WorkManager, as unique work
 * so that only one copy is queued or running at a time. doWork ends early with success when a
 * user-data deletion is pending or no fresh session exists. Otherwise it calls refreshAuth and
 * turns the outcome into a WorkManager result. Only a retryable action-required outcome leads to a
 * retry, and a non-retryable one clears the cached auth state.
 */
package com.galletix.driver.server

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.location.AuthStateCache
import app.network.ActionRequiredWithRecovery
import app.network.Authenticated
import app.network.DeviceAuthRepository
import app.network.Unverified.UNVERIFIED as NoSession

class V2EntitlementRefreshWorker(
    appContext: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(appContext, parameters) {

    override suspend fun doWork(): Result {
        val deletion = (applicationContext.applicationContext ?: applicationContext).getSharedPreferences(
            "good_good_v2_user_data_deletion",
            Context.MODE_PRIVATE,
        )
        // A pending deletion skips the refresh and returns success, so WorkManager does not
        // schedule the job again.
        if (deletion.getBoolean("pending", false)) {
            return Result.success()
        }

        val repository = DeviceAuthRepository(applicationContext)
        // With no fresh session there is nothing to refresh, so the job finishes instead of
        // retrying.
        if (!DeviceAuthRepository.hasFreshSession(repository)) {
            return Result.success()
        }

        return when (val result = repository.refreshAuth()) {
            is Authenticated -> Result.success()
            NoSession -> Result.success()
            is ActionRequiredWithRecovery -> {
                // runAttemptCount starts at 0, so runs 0, 1 and 2 retry; the run with count 3
                // gives up and returns success.
                if (result.retryable && runAttemptCount < MAX_RETRY_ATTEMPTS) {
                    Result.retry()
                } else {
                    // The cache is cleared only for non-retryable outcomes; running out of retries
                    // leaves it as it is.
                    if (!result.retryable) {
                        AuthStateCache.instance.clear()
                    }
                    Result.success()
                }
            }
        }
    }

    companion object {
        private const val MAX_RETRY_ATTEMPTS = 3
        const val UNIQUE_WORK_NAME = "good-good-v2-entitlement-refresh"

        /** Starts a refresh unless one is already queued or running. */
        @JvmStatic
        fun enqueue(context: Context) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                UNIQUE_WORK_NAME,
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(V2EntitlementRefreshWorker::class.java).build(),
            )
        }
    }
}
