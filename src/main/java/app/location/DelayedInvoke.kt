package app.location

import kotlinx.coroutines.CoroutineScope

/** Wraps [body] as a block run in a coroutine scope; the scope itself is not used. */
fun delayedInvoke(body: suspend () -> Any?): suspend CoroutineScope.() -> Any? = {
    body()
}
