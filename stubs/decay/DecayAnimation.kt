// Stands in for Compose's DecayAnimationSpec (generateDecayAnimationSpec of a float decay) under another name.
package decay

import app.common.SplineDecay

class DecayAnimation(val floatDecaySpec: SplineDecay)
