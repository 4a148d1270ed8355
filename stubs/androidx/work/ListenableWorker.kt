// Stand-in for androidx.work.ListenableWorker, WorkerParameters and CoroutineWorker (WorkManager): a worker built with (Context, WorkerParameters).
package androidx.work

import android.content.Context
import java.util.UUID

class WorkerParameters(val id: UUID, val runAttemptCount: Int)

abstract class ListenableWorker(appContext: Context, private val workerParams: WorkerParameters) {
    val applicationContext: Context = appContext
    val runAttemptCount: Int get() = workerParams.runAttemptCount

    /**
     * Success and Failure carry no output Data here, unlike WorkManager's.
     */
    abstract class Result internal constructor() {
        class Success : Result()
        class Retry : Result()
        class Failure : Result()

        companion object {
            @JvmStatic fun success(): Result = Success()
            @JvmStatic fun retry(): Result = Retry()
            @JvmStatic fun failure(): Result = Failure()
        }
    }
}

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): Result
}
