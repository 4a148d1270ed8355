/*
 * Starts drag detection for each gesture in the container. The observer is wrapped into start,
 * drag and end callbacks, which feed handler adapters. One DragGestureBlock built from them runs
 * inside awaitEachGesture, so the same observer receives every gesture's events.
 */
package app.core

import callbacks.DefaultLambda
import gestureloop.awaitEachGesture
import gestures.DragDefaults
import gestures.DragGestureBlock
import handlers.StartHandler
import pointer.GestureScope

suspend fun loadAllCoroutine(container: GestureScope, repo: DragObserver) {
    val onStart = DragStartCallback(repo, 0)
    val m0A = DragCallback(repo, 0)
    val m0B = DragCallback(repo, 1)
    val onEnd = DragEndCallback(1, repo)
    val threshold = DragDefaults.threshold
    val startHandler = StartHandler(6, onStart)
    val dragHandler = CallbackAdapter(27, m0A)
    val slopCheck = DefaultLambda(11)
    awaitEachGesture(
        container,
        DragGestureBlock(slopCheck, startHandler, onEnd, m0B, dragHandler, null)
    )
}
