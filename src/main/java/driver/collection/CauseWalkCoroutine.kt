package driver.collection

import java.util.Collections
import java.util.IdentityHashMap

class CauseWalkCoroutine(private val error: Throwable) {

    suspend fun SequenceScope<Throwable>.run() {
        // Identity, not equals, so distinct causes that compare equal are each yielded.
        val seen = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
        var cause: Throwable? = error
        // 이미 지나간 원인을 다시 만나면 멈춰 순환을 막는다
        while (cause != null && seen.add(cause)) {
            yield(cause)
            cause = cause.cause
        }
    }
}

/** The cause walk as the block of a sequence, the form its caller hands to sequence(). */
fun CauseWalkCoroutine(error: Throwable, unused: Any?): suspend SequenceScope<Throwable>.() -> Unit =
    { with(CauseWalkCoroutine(error)) { run() } }
