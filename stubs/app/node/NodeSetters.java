// Stands in for Compose UI's ComposeUiNode.Companion under another name.
package app.node;

import androidx.compose.ui.node.ComposeUiNodeCompanion;

public final class NodeSetters {
    private NodeSetters() {}

    public static final NodeConstructor CONSTRUCTOR = ComposeUiNodeCompanion.Constructor;
    public static final lib.node.NodeSetter SET_MEASURE_POLICY = ComposeUiNodeCompanion.SetMeasurePolicy;
    public static final lib.node.NodeSetter SET_LOCALS = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
    public static final lib.node.NodeSetter SET_KEY_HASH = ComposeUiNodeCompanion.SetCompositeKeyHash;
    public static final lib.node.KeyHashSetter APPLY_KEY_HASH = ComposeUiNodeCompanion.ApplyOnDeactivatedNodeAssertion;
    public static final lib.node.NodeSetter SET_MODIFIER = ComposeUiNodeCompanion.SetModifier;
}
