// Stands in for Compose foundation's detectDragGestures: the touch slop (DragDefaults.threshold, px) and the per-gesture
// block that waits for a press, for the slop to be crossed, then reports each move until the pointer is lifted.
package gestures

import androidx.compose.ui.geometry.Offset
import pointer.PointerChange
import pointer.PointerEventScope

/**
 * The touch slop here is a fixed 8 px on every device and density, unlike Compose, which takes it
 * from the ViewConfiguration's touchSlop.
 */
object DragDefaults {
    @JvmField
    var threshold: Float = 8f
}

class DragGestureBlock(
    private val shouldAwaitTouchSlop: () -> Boolean,
    private val onDragStart: (PointerChange, PointerChange, Long) -> Unit,
    private val onDragEnd: (PointerChange) -> Unit,
    private val onDragCancel: () -> Unit,
    private val onDrag: (PointerChange, Long) -> Unit,
    private val orientationLock: Orientation?
) : suspend (PointerEventScope) -> Unit {

    private fun along(offset: Long): Long = when (orientationLock) {
        Orientation.Horizontal -> Offset.of(Offset.x(offset), 0f)
        Orientation.Vertical -> Offset.of(0f, Offset.y(offset))
        null -> offset
    }

    override suspend fun invoke(scope: PointerEventScope) {
        val down = scope.awaitFirstDown(0)
        var drag: PointerChange = down
        var overSlop = Offset.of(0f, 0f)
        if (shouldAwaitTouchSlop()) {
            while (true) {
                val change = scope.awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: return
                if (!change.pressed) return
                val moved = along(Offset.minus(change.position, down.position))
                val distance = Math.hypot(Offset.x(moved).toDouble(), Offset.y(moved).toDouble()).toFloat()
                if (distance >= DragDefaults.threshold) {
                    val past = (distance - DragDefaults.threshold) / distance
                    overSlop = Offset.of(Offset.x(moved) * past, Offset.y(moved) * past)
                    drag = change
                    break
                }
            }
        }
        onDragStart(down, drag, overSlop)
        onDrag(drag, overSlop)
        var last = drag.position
        while (true) {
            val change = scope.awaitPointerEvent().changes.firstOrNull { it.id == down.id }
            if (change == null) {
                onDragCancel()
                return
            }
            if (!change.pressed) {
                onDragEnd(change)
                return
            }
            // No change is ever consumed in this stub, unlike Compose's detectDragGestures, which
            // consumes each drag change it reports.
            onDrag(change, along(Offset.minus(change.position, last)))
            last = change.position
        }
    }
}
