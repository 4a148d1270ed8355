// Stands in for Compose UI's pointer input: PointerInputScope (GestureScope; events reach it through send),
// AwaitPointerEventScope (PointerEventScope), PointerEvent, PointerInputChange (PointerChange) and PointerEventPass (EventPass).
package pointer

import kotlinx.coroutines.channels.Channel

open class GestureScope {
    internal val events = Channel<PointerEvent>(Channel.UNLIMITED)

    fun send(event: PointerEvent) {
        events.trySend(event)
    }
}

class PointerEvent(val changes: List<PointerChange>)

/** One pointer in an event: its id, position (packed Offset) and whether it is down. */
class PointerChange(val id: Long, val position: Long, val pressed: Boolean)

enum class EventPass { Initial, Main, Final }

open class PointerEventScope(private val owner: GestureScope) {
    var lastEvent: PointerEvent? = null
        private set

    open suspend fun awaitPointerEvent(pass: EventPass = EventPass.Main): PointerEvent =
        owner.events.receive().also { lastEvent = it }
}
