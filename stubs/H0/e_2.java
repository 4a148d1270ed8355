// Stands in for Compose UI's ComposeUiNode.Companion under its short name.
package H0;

import androidx.compose.ui.node.ComposeUiNodeCompanion;

public final class e_2 {
    private e_2() {}

    public static final A_2 b = ComposeUiNodeCompanion.Constructor;
    public static final d_2 c = ComposeUiNodeCompanion.SetModifier;
    public static final d_2 d = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
    public static final d_2 e = ComposeUiNodeCompanion.SetMeasurePolicy;
    public static final d_2 f = ComposeUiNodeCompanion.SetCompositeKeyHash;
    public static final c_2 g = ComposeUiNodeCompanion.ApplyOnDeactivatedNodeAssertion;
}
