// Stands in for Compose's splineBasedDecay(density): the scroller spline decay at the platform's scroll friction.
package animation

import android.view.ViewConfiguration
import app.common.SplineDecay
import fling.FlingModel
import units.DensityHolder

fun FlingDecaySpec(density: DensityHolder): SplineDecay =
    SplineDecay(FlingModel(ViewConfiguration.getScrollFriction(), density.density()))
