// Stands in for Compose foundation's awaitFirstDown (mask = the default-argument bits: unconsumed not required, main pass).
package gestures

import pointer.PointerChange
import pointer.PointerEventScope

suspend fun PointerEventScope.awaitFirstDown(mask: Int): PointerChange {
    while (true) {
        awaitPointerEvent().changes.firstOrNull { it.pressed }?.let { return it }
    }
}
