/*
 * Keeps this modifier node listed in its requester's requests vector while it is attached.
 */
package app.flow2

import androidx.compose.ui.Modifier

internal class BringIntoViewRequesterNode : Modifier.Node() {
    @JvmField var requester: BringIntoViewRequesters? = null

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onAttach() {
        // Removing first means a node that is already listed is not added twice.
        requester?.let { it.requests.remove(this) }
        requester?.let { it.requests.add(this) }
    }

    override fun onDetach() {
        requester?.let { it.requests.remove(this) }
    }
}
