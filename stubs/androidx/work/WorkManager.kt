// Stand-in for androidx.work.WorkManager and its work requests: runs unique work in coroutines, retrying with backoff, until done or cancelled.
package androidx.work

import android.content.Context
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

enum class ExistingWorkPolicy { REPLACE, KEEP }

enum class ExistingPeriodicWorkPolicy { KEEP, UPDATE }

enum class BackoffPolicy { EXPONENTIAL, LINEAR }

abstract class WorkRequest internal constructor(builder: Builder<*, *>) {
    val id: UUID = UUID.randomUUID()
    internal val workerClass = builder.workerClass
    internal val initialDelayMillis = builder.initialDelayMillis
    internal val backoffPolicy = builder.backoffPolicy
    internal val backoffDelayMillis = builder.backoffDelayMillis

    abstract class Builder<B : Builder<B, W>, W : WorkRequest>(internal val workerClass: Class<out ListenableWorker>) {
        internal var initialDelayMillis = 0L
        internal var backoffPolicy = BackoffPolicy.EXPONENTIAL
        internal var backoffDelayMillis = 30_000L

        @Suppress("UNCHECKED_CAST")
        fun setInitialDelay(duration: Long, timeUnit: TimeUnit): B = apply { initialDelayMillis = timeUnit.toMillis(duration) } as B

        /**
         * Takes any delay as given, where WorkManager raises one below ten seconds to ten seconds.
         */
        @Suppress("UNCHECKED_CAST")
        fun setBackoffCriteria(policy: BackoffPolicy, delay: Long, timeUnit: TimeUnit): B =
            apply { backoffPolicy = policy; backoffDelayMillis = timeUnit.toMillis(delay) } as B

        abstract fun build(): W
    }
}

class OneTimeWorkRequest private constructor(builder: Builder) : WorkRequest(builder) {
    class Builder(workerClass: Class<out ListenableWorker>) : WorkRequest.Builder<Builder, OneTimeWorkRequest>(workerClass) {
        override fun build() = OneTimeWorkRequest(this)
    }
}

class PeriodicWorkRequest private constructor(builder: Builder) : WorkRequest(builder) {
    internal val intervalMillis = builder.intervalMillis

    class Builder(workerClass: Class<out ListenableWorker>, repeatInterval: Long, repeatIntervalTimeUnit: TimeUnit) :
        WorkRequest.Builder<Builder, PeriodicWorkRequest>(workerClass) {
        /**
         * Uses the interval as given, where WorkManager raises one under fifteen minutes to
         * fifteen minutes.
         */
        internal val intervalMillis = repeatIntervalTimeUnit.toMillis(repeatInterval)

        override fun build() = PeriodicWorkRequest(this)
    }
}

/** Where one piece of work stands, with the attempt it is on. */
class WorkInfo(val id: UUID, val state: State, val runAttemptCount: Int) {
    enum class State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        val isFinished: Boolean get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
    }
}

/**
 * Unlike WorkManager, which stores work in its own database so it outlives the process, this keeps
 * work only as coroutines in memory.
 */
class WorkManager private constructor(private val context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val unique = HashMap<String, Job>()
    private val infos = HashMap<String, MutableStateFlow<List<WorkInfo>>>()

    /** The work last enqueued under the name (an empty list before any), as it moves along. */
    fun getWorkInfosForUniqueWorkFlow(uniqueWorkName: String): Flow<List<WorkInfo>> = infoFlow(uniqueWorkName)

    private fun infoFlow(name: String) = synchronized(infos) { infos.getOrPut(name) { MutableStateFlow(emptyList()) } }

    fun enqueueUniqueWork(uniqueWorkName: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest) =
        enqueue(uniqueWorkName, policy == ExistingWorkPolicy.KEEP, request, null)

    /** UPDATE puts the new request in place of the old one. */
    fun enqueueUniquePeriodicWork(uniqueWorkName: String, policy: ExistingPeriodicWorkPolicy, request: PeriodicWorkRequest) =
        enqueue(uniqueWorkName, policy == ExistingPeriodicWorkPolicy.KEEP, request, request.intervalMillis)

    fun cancelUniqueWork(uniqueWorkName: String) {
        synchronized(unique) { unique.remove(uniqueWorkName) }?.cancel()
    }

    private fun report(name: String, request: WorkRequest, state: WorkInfo.State, attempt: Int) {
        infoFlow(name).value = listOf(WorkInfo(request.id, state, attempt))
    }

    private fun enqueue(name: String, keep: Boolean, request: WorkRequest, intervalMillis: Long?) {
        synchronized(unique) {
            val existing = unique[name]
            if (keep && existing != null && existing.isActive) return
            // This also cancels a running worker under UPDATE, where WorkManager lets it finish
            // and applies the new request from the next run.
            existing?.cancel()
            report(name, request, WorkInfo.State.ENQUEUED, 0)
            lateinit var job: Job
            job = scope.launch {
                try {
                    run(name, request, intervalMillis)
                } catch (e: CancellationException) {
                    val current = infoFlow(name).value.firstOrNull()
                    if (current?.id == request.id) report(name, request, WorkInfo.State.CANCELLED, current.runAttemptCount)
                    throw e
                } finally {
                    synchronized(unique) { if (unique[name] === job) unique.remove(name) }
                }
            }
            unique[name] = job
        }
    }

    /** Runs attempts until one ends in success or failure; a periodic request starts over after its interval. */
    private suspend fun run(name: String, request: WorkRequest, intervalMillis: Long?) {
        delay(request.initialDelayMillis)
        var attempt = 0
        while (true) {
            report(name, request, WorkInfo.State.RUNNING, attempt)
            // Only CoroutineWorker subclasses can run here; WorkManager runs any ListenableWorker.
            val worker = request.workerClass.getConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, WorkerParameters(request.id, attempt)) as CoroutineWorker
            val result = try {
                worker.doWork()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ListenableWorker.Result.failure()
            }
            if (result is ListenableWorker.Result.Retry) {
                attempt++
                report(name, request, WorkInfo.State.ENQUEUED, attempt)
                val factor = if (request.backoffPolicy == BackoffPolicy.LINEAR) attempt.toLong() else 1L shl (attempt - 1).coerceAtMost(20)
                delay((request.backoffDelayMillis * factor).coerceAtMost(MAX_BACKOFF_MILLIS))
                continue
            }
            val finished = if (result is ListenableWorker.Result.Failure) WorkInfo.State.FAILED else WorkInfo.State.SUCCEEDED
            if (intervalMillis == null) return report(name, request, finished, attempt)
            report(name, request, WorkInfo.State.ENQUEUED, 0)
            delay(intervalMillis)
            attempt = 0
        }
    }

    companion object {
        private const val MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000L
        private var instance: WorkManager? = null

        /**
         * WorkManager keeps one instance per process; here a different application context cancels
         * all work of the old instance and replaces it.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): WorkManager =
            instance?.takeIf { it.context === context.applicationContext }
                ?: WorkManager(context.applicationContext).also { instance?.scope?.cancel(); instance = it }
    }
}
