/*
 * Checks how WorkManager handles the two unique names used by the app's background work, using
 * workers defined here. A worker that asks for a retry runs again with a higher run attempt count,
 * and a running worker is reached by cancelUniqueWork. The workers report back to the tests
 * through the companion's list and latches. These are static, so each latch opens at most once per
 * JVM.
 */
package com.galletix.driver.server

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UniqueWorkTest {
    class RetryingWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
        override suspend fun doWork(): Result {
            // Records each run's attempt count; the list is synchronized because the worker does
            // not run on the test thread.
            attempts += runAttemptCount
            // Runs 0 and 1 ask for a retry and run 2 succeeds, so the recorded counts are 0, 1, 2
            // and the latch opens only on the third run.
            if (runAttemptCount < 2) return Result.retry()
            finished.countDown()
            return Result.success()
        }
    }

    class WaitingWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
        override suspend fun doWork(): Result {
            started.countDown()
            try {
                // Suspends until cancelled; the catch counts down and then rethrows, so the
                // coroutine still ends as cancelled.
                awaitCancellation()
            } catch (e: CancellationException) {
                cancelled.countDown()
                throw e
            }
        }
    }

    private val workManager get() = WorkManager.getInstance(RuntimeEnvironment.getApplication())

    @Test
    fun retriedWorkRunsAgainWithRaisedAttemptCount() {
        val request = OneTimeWorkRequest.Builder(RetryingWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.MILLISECONDS)
            .build()
        workManager.enqueueUniqueWork("good-good-v2-order-history-sync", ExistingWorkPolicy.KEEP, request)
        assertTrue(finished.await(10, TimeUnit.SECONDS))
        assertEquals(listOf(0, 1, 2), attempts)
    }

    @Test
    fun runningUniqueWorkIsCancelledByName() {
        val request = OneTimeWorkRequest.Builder(WaitingWorker::class.java).build()
        workManager.enqueueUniqueWork("good-good-v2-entitlement-refresh", ExistingWorkPolicy.KEEP, request)
        assertTrue(started.await(10, TimeUnit.SECONDS))
        // Cancelling by name reaches the running worker's coroutine, which the cancelled latch
        // then confirms.
        workManager.cancelUniqueWork("good-good-v2-entitlement-refresh")
        assertTrue(cancelled.await(10, TimeUnit.SECONDS))
    }

    companion object {
        val attempts: MutableList<Int> = Collections.synchronizedList(mutableListOf())
        val finished = CountDownLatch(1)
        val started = CountDownLatch(1)
        val cancelled = CountDownLatch(1)
    }
}
