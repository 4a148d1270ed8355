// Stands in for Compose's SplineBasedFloatDecayAnimationSpec: a fling decay that follows Android's scroller spline.
package app.common

import fling.FlingModel

class SplineDecay(val flingModel: FlingModel)
