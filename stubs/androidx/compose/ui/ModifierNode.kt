// The body of Compose UI's Modifier.Node (Modifier.Node extends it), in Kotlin so that shouldAutoInvalidate is a
// property a Kotlin node overrides; w0 is its short name.
package androidx.compose.ui

abstract class ModifierNode : h0.n_2() {
    open val shouldAutoInvalidate: Boolean
        get() = true

    override fun w0(): Boolean = shouldAutoInvalidate

    open fun onDetach() {}
}
