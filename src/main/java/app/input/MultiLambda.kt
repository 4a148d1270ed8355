/*
 * Holds the bodies of several one-argument callbacks in one class. The state is cast to whatever
 * type the chosen branch needs, so a kind paired with the wrong state fails with
 * ClassCastException. The branches are a drag-delta handler, a scope filter, two K_2 factories, an
 * optional predicate, a node collector for tree traversal, an order check and a toggle handler.
 */
package app.input

import B.K_2
import H0.F0_2
import H0.G0_2
import P0.w_2
import U2.u_2
import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
import app.location.Scope
import app.location.ScopePolicy
import app.motion.A_2
import app.motion.t_2
import app.order.Order
import app.throttle.OrderThrottle
import java.util.Locale

// Several single-argument lambdas share this class; [kind] selects the body.
class MultiLambda(val kind: Int, val state: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The drag delta is negated on entry and again on return, so the caller gets the
                // consumed amount back in its own sign; p1 = -3.2 gives result 3.2.
                var result = -(p1 as Float)
                val animationVector2d = this.state as q_2
                // Movement toward a side where c() or a() reports false is refused entirely, and
                // -0f is returned to mean nothing was consumed.
                if (!(result < 0f && !animationVector2d.c() || result > 0f && !animationVector2d.a())) {
                    // h carries a sub-pixel remainder between calls. A value above 0.5 here is
                    // unexpected and is only reported, not cleared.
                    if (!(Math.abs(animationVector2d.h) <= 0.5f)) {
                        t.b_2.c("entered drag with non-zero pending scroll")
                    }
                    animationVector2d.d = true
                    animationVector2d.h += result

                    // Only whole pixels are applied: with h = 3.2, roundToInt is 3. When h is 0.5
                    // or less, the fraction just accumulates for the next call.
                    if (Math.abs(animationVector2d.h) > 0.5f) {
                        val delta = animationVector2d.h
                        val roundToInt = Math.round(delta)
                        val expr1 = (animationVector2d.f.value as k_2).f(roundToInt, !animationVector2d.b)
                        // When c is set, both c and the value from f must accept the step. If
                        // either returns null, the step is treated as failed and c keeps its old
                        // value.
                        val expr = if (expr1 != null) {
                            if (animationVector2d.c != null) {
                                val insets = animationVector2d.c!!.f(roundToInt, true)
                                if (insets != null) {
                                    animationVector2d.c = insets
                                    expr1
                                } else {
                                    null
                                }
                            } else {
                                expr1
                            }
                        } else {
                            null
                        }

                        if (expr != null) {
                            animationVector2d.f(expr, animationVector2d.b, true)
                            animationVector2d.v.value = Unit
                            animationVector2d.h(delta - animationVector2d.h, expr)
                        } else {
                            // On the failed path, k is notified if present and the current g()
                            // value is passed instead of a new one.
                            animationVector2d.k?.k()
                            animationVector2d.h(delta - animationVector2d.h, animationVector2d.g())
                        }
                    }
                    // Any remainder still above 0.5 is taken out of the reported amount and
                    // dropped, so the caller sees only what was actually used.
                    if (!(Math.abs(animationVector2d.h) <= 0.5f)) {
                        result -= animationVector2d.h
                        animationVector2d.h = 0f
                    }
                    return -result
                } else {
                    return -0f
                }
            }
            1 -> {
                val pair = this.state as ScopePolicy
                val scope = p1 as Scope
                // Both the key and the upper-cased name must be allowed. Locale.ROOT keeps the
                // case mapping independent of the device language, so "pickup" always becomes
                // "PICKUP".
                pair.allowedKeys.contains(scope.key) && pair.allowedNames.contains(scope.name.uppercase(Locale.ROOT))
            }
            2 -> K_2(7, this.state as t_2)
            3 -> K_2(9, this.state as A_2)
            4 -> {
                // A null predicate accepts every input.
                val predicate = this.state as e0.e_2?
                if (predicate != null) predicate.c(p1) else true
            }
            5 -> {
                val collectedRef = this.state as u_2
                val node = p1 as G0_2
                val persistence = (node as TraversablePrefetchStateNode).r
                // Appends this node's r to the list in d, creating the list at the first node.
                // Returning SkipSubtreeAndContinueTraversal keeps the node's children out of the
                // list.
                collectedRef.d = (collectedRef.d as MutableList<Any?>?)?.apply { this.add(persistence) } ?: mutableListOf(persistence)
                F0_2.SkipSubtreeAndContinueTraversal
            }
            6 -> (this.state as OrderThrottle).isNewOrderUnmatched(p1 as Order)
            else -> {
                val receiver = this.state as w_2
                val toggleValue = (p1 as i0.f_2).a
                // Only toggle values are handled: On or Off is set under key K and true is
                // returned. Any other value leaves the receiver unchanged and yields false.
                val toggleState = if (toggleValue.isToggle) toggleValue.toggleValue else null
                if (toggleState != null) {
                    val property = if (toggleState) R0.a_2.On else R0.a_2.Off
                    receiver.a(P0.s_2.K, property)
                    true
                } else {
                    false
                }
            }
        }
    }
}
