/*
 * Runs mainSync once per gesture, so the observer gets an onDown and onUp pair for each press.
 */
package app.core

import gestureloop.awaitEachGesture
import pointer.GestureScope

suspend fun refreshCoroutine(container: GestureScope, repo: DragObserver) {
    awaitEachGesture(container) { mainSync(repo) }
}
