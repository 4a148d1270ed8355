package com.galletix.driver.update

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.update.ManifestVerifier
import app.update.UpdateException
import app.update.UpdateFailureReason
import app.update.UpdateManager

/**
 * The background update check: verifies the signed manifest, which stores the accepted record
 * that the update gate reads. A network failure is retried up to three attempts.
 */
class AppUpdateWorker(appContext: Context, parameters: WorkerParameters) : CoroutineWorker(appContext, parameters) {
    override suspend fun doWork(): Result = c()

    // The work under the name UpdateWorkerContinuation resumes it by.
    suspend fun c(): Result {
        val deletion = applicationContext.getSharedPreferences("good_good_v2_user_data_deletion", Context.MODE_PRIVATE)
        if (deletion.getBoolean("pending", false)) return Result.success()
        return try {
            ManifestVerifier(UpdateManager(applicationContext)).verify()
            Result.success()
        } catch (error: UpdateException) {
            if (error.reason == UpdateFailureReason.NETWORK && runAttemptCount < 3) Result.retry() else Result.failure()
        }
    }
}
