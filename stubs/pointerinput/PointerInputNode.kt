// Stands in for Compose UI's PointerInputScope, SuspendingPointerInputModifierNode, its event handler coroutine and PointerEventPass under other names.
package pointerinput

import gestures.CoroutineWrapper
import pointer.EventPass
import pointer.GestureScope
import pointer.PointerEvent
import pointer.PointerEventScope

typealias PointerEventPass = EventPass

typealias PointerInputScope = GestureScope

open class PointerInputNode : GestureScope() {
    var currentEvent: PointerEvent = PointerEvent(emptyList())
        internal set

    suspend fun awaitPointerEventScope(block: CoroutineWrapper): Any? = block.run(PointerEventHandler(this))
}

class PointerEventHandler(val node: PointerInputNode) : PointerEventScope(node) {
    override suspend fun awaitPointerEvent(pass: EventPass): PointerEvent =
        super.awaitPointerEvent(pass).also { node.currentEvent = it }
}
