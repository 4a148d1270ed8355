/*
 * Wraps a single suspending x_2.k call with the owner and block.
 */
package app.flow2

import R.C_2
import e2.x_2

internal class InvokeBlockCoroutine internal constructor(
    private val owner: ResponderNode,
    private val block: C_2
) {

    suspend fun run() {
        x_2.k(owner, block)
    }
}
