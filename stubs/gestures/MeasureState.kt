// Stands in for Compose foundation's DefaultFlingBehavior (a fling that follows a decay) under another name.
package gestures

import decay.DecayAnimation

class MeasureState(val flingDecay: DecayAnimation)
