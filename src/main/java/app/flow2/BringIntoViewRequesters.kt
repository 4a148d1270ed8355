/*
 * Holds the attached requester nodes and, one after another, runs x_2.k on each with a block that
 * returns the given rect.
 */
package app.flow2

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect
import e2.x_2

internal class BringIntoViewRequesters {
    @JvmField val requests = mutableVectorOf<BringIntoViewRequesterNode>()

    suspend fun bringIntoView(localRect: Rect?) {
        requests.forEach { child ->
            x_2.k(child) { localRect }
        }
    }
}
