// Stands in for Compose foundation's awaitEachGesture: runs the block once per gesture, waiting between gestures until every pointer is up.
package gestureloop

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import pointer.GestureScope
import pointer.PointerEventScope

suspend fun awaitEachGesture(scope: GestureScope, block: suspend PointerEventScope.() -> Unit) {
    val events = PointerEventScope(scope)
    while (currentCoroutineContext().isActive) {
        events.block()
        while (events.lastEvent?.changes?.any { it.pressed } == true) events.awaitPointerEvent()
    }
}
