/*
 * Traversal callback over InsetsConsumingModifierNode instances. Mode 0 pushes the owner node's s
 * into each visited node's r, and any other mode pulls the visited node's s into the owner's r.
 */
package app.layout

import H0.F0_2
import H0.G0_2
import androidx.compose.foundation.layout.InsetsConsumingModifierNode

class InsetsConsumeAction(val node: InsetsConsumingModifierNode, val mode: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (this.mode) {
            0 -> {
                val insetsConsumer = p1 as G0_2
                val node = insetsConsumer as InsetsConsumingModifierNode
                val insets = this.node.s
                // H0 runs only when r actually changes, so unchanged nodes do not trigger it
                // again. The subtree is skipped either way.
                if (node.r != insets) {
                    node.r = insets
                    node.H0()
                }
                return F0_2.SkipSubtreeAndContinueTraversal
            }
            else -> {
                val insetsConsumer = p1 as G0_2
                val insets = (insetsConsumer as InsetsConsumingModifierNode).s
                this.node.r = insets
                // Returns false to the traversal rather than a traversal action.
                return false
            }
        }
    }
}
