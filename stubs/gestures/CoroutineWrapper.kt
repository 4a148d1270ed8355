// Stands in for Compose foundation's gesture-scope coroutine lambda: runs a (scope, continuation) block in the given context.
package gestures

import functions.BinaryFunction
import kotlinx.coroutines.withContext
import pointerinput.PointerEventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CoroutineWrapper(
    private val context: CoroutineContext,
    private val block: BinaryFunction,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) {
    suspend fun run(handler: PointerEventHandler): Any? = withContext(context) {
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> block.invoke(handler, cont) }
    }
}
