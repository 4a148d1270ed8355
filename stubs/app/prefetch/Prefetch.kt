// Stands in for Compose foundation's lazy-layout prefetch (PrefetchHandle, PrefetchScheduler, the Android scheduler, the request and its host).
package app.prefetch

import android.view.View
import app.callbacks.IndexedLayoutCallback
import app.metrics.PackedConstraints
import java.util.PriorityQueue

interface PrefetchHandle {
    fun cancel()
}

object EmptyPrefetchHandle : PrefetchHandle {
    override fun cancel() {}
}

interface PrefetchScheduler {
    fun schedule(request: PrefetchRequest)
}

/** Time spent premeasuring items, kept as a running average. */
class PrefetchMetrics {
    var averageNanos = 0L
    var count = 0
    fun record(nanos: Long) {
        averageNanos = (averageNanos * count + nanos) / (count + 1)
        count++
    }
}

/** The lazy layout that composes and measures an item ahead of time. */
class PrefetchHost(val scheduler: PrefetchScheduler, val premeasure: (Int, PackedConstraints?) -> Unit)

class PrefetchState(var host: PrefetchHost?, val metrics: PrefetchMetrics)

class PrefetchRequest(
    private val host: PrefetchHost,
    private val index: Int,
    private val metrics: PrefetchMetrics,
    private val callback: IndexedLayoutCallback,
) : PrefetchHandle {
    var constraints: PackedConstraints? = null
    private var canceled = false

    override fun cancel() {
        canceled = true
    }

    fun execute() {
        if (canceled) return
        val start = System.nanoTime()
        host.premeasure(index, constraints)
        metrics.record(System.nanoTime() - start)
        callback()
    }
}

class QueuedRequest(val priority: Int, val request: PrefetchRequest)

/** Runs queued requests, higher priority first, on the view's next message-loop pass. */
class ViewPrefetchScheduler(val view: View) : PrefetchScheduler, Runnable {
    val queue = PriorityQueue<QueuedRequest>(compareByDescending { it.priority })
    var scheduled = false

    override fun schedule(request: PrefetchRequest) {
        queue.add(QueuedRequest(0, request))
        if (!scheduled) {
            scheduled = true
            view.post(this)
        }
    }

    override fun run() {
        while (true) {
            val next = queue.poll() ?: break
            next.request.execute()
        }
        scheduled = false
    }
}
