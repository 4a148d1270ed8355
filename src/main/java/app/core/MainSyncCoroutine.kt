/*
 * Reports one press to the observer. After the first down it calls onDown, then reads Main-pass
 * events until one no longer shows the original pointer as pressed, whether released or absent,
 * and then calls onUp.
 */
package app.core

import gestures.awaitFirstDown
import pointer.EventPass
import pointer.PointerEventScope

suspend fun PointerEventScope.mainSync(repo: DragObserver) {
    val down = awaitFirstDown(2)
    val position = down.position
    repo.onDown()
    // wait until the first pointer is no longer pressed
    var pressed = true
    while (pressed) {
        pressed = false
        val event = awaitPointerEvent(EventPass.Main)
        for (change in event.changes) {
            if (change.id == down.id && change.pressed) {
                pressed = true
                break
            }
        }
    }
    repo.onUp()
}
