// Stands in for Compose UI's ComposeUiNode.Companion under another name.
package lib.node;

import androidx.compose.ui.node.ComposeUiNodeCompanion;

public final class UiNodeOps {
    private UiNodeOps() {}

    public static final NodeFactory factory = ComposeUiNodeCompanion.Constructor;
    public static final NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
    public static final NodeSetter setLocals = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
    public static final NodeSetter setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
    public static final KeyHashSetter keyHashApplier = ComposeUiNodeCompanion.ApplyOnDeactivatedNodeAssertion;
    public static final NodeSetter setModifier = ComposeUiNodeCompanion.SetModifier;
}
