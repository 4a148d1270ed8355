/*
 * Suspends a caller asking to bring its local bounds into view until its request in the
 * responder's queue is resumed or cancelled. LocalRectProvider supplies the bounds, which are read
 * twice: once before suspending and again inside the suspend block. Each new request is placed
 * right after the newest queued entry whose bounds contain it.
 */
package app.flow2

import B0.d_2
import H0.j0_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import p.S_2
import r.g_2
import r.j_2
import kotlin.coroutines.resume

internal class BringIntoViewCoroutine internal constructor(
    private val owner: ResponderNode,
    private val coordinates: j0_2,
    private val spec: d_2
) {

    suspend fun run() {
        val responder = owner.responder
        val boundsProvider = LocalRectProvider(owner, coordinates, spec)
        // Null bounds end the call before anything is queued.
        val bounds = boundsProvider() ?: return
        if (j_2.J0(responder, bounds, 0L, 0L, 3)) return
        suspendCancellableCoroutine<Unit> { continuation ->
            val request = g_2(boundsProvider, continuation)
            val queue = responder.v
            val requests = queue.a
            val current = boundsProvider()
            // If the bounds are gone by now, the continuation resumes at once instead of being
            // queued.
            if (current == null) {
                continuation.resume(Unit)
            } else {
                continuation.invokeOnCancellation(S_2(1, queue, request))
                // Walk the queue from the newest request and place this one after the first that contains it
                var inserted = false
                for (index in (0 until requests.size).reversed()) {
                    val other = requests[index].a() ?: continue
                    val intersection = current.intersect(other)
                    // The new bounds lie inside the other entry's. For example, (10,10,20,20)
                    // inside (0,0,100,100) intersects to itself, so the request goes just after
                    // that entry.
                    if (intersection == current) {
                        requests.add(index + 1, request)
                        inserted = true
                        break
                    }
                    // A partial overlap or no overlap cancels that entry and every newer one. When
                    // the other entry lies inside the new bounds, the walk simply moves on to
                    // older entries.
                    if (intersection != other) {
                        val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                        for (i in requests.size - 1 downTo index) {
                            requests[i].b.cancel(cause)
                        }
                    }
                }
                if (!inserted) {
                    requests.add(0, request)
                }
                if (!responder.y) {
                    responder.K0(0L)
                }
            }
        }
    }
}
