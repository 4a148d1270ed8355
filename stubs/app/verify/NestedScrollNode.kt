// Stands in for Compose ui's nested-scroll node: the parent it dispatches to and the fling passes it answers.
package app.verify

import unit.FlingVelocity

interface NestedScrollNode {
    fun parentNode(): NestedScrollNode?

    suspend fun preFling(available: Long): FlingVelocity

    suspend fun postFling(consumed: Long, available: Long): FlingVelocity
}
