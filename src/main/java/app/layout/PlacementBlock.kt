/*
 * Placement lambda that places every placeable through k_2.b. Each one gets the placement info at
 * the same index plus the shared direction, inset and padding values.
 */
package app.layout

import U2.s_2
import androidx.compose.ui.layout.Placeable

class PlacementBlock(val placeables: Array<Placeable>, val placementInfos: List<F0.Q_2>, val layoutDirectionSource: F0.U_2, val startInset: s_2, val endInset: s_2, val paddingHolder: n_2) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val placementScope = p1 as F0.d0_2
        // placementInfos is read at the placeables' indices, so it needs at least as many entries;
        // a shorter list throws IndexOutOfBoundsException.
        for (index in this.placeables.indices) {
            k_2.b(placementScope, this.placeables[index], placementInfos[index], this.layoutDirectionSource.layoutDirection, this.startInset.d, this.endInset.d, this.paddingHolder.a)
        }
        return Unit
    }
}
