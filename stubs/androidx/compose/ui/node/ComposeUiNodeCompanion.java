// Stands in for Compose UI's ComposeUiNode.Companion: the node constructor and the setters the emitting code applies.
package androidx.compose.ui.node;

import androidx.compose.ui.Modifier;

/**
 * Here the ApplyOnDeactivatedNodeAssertion block does nothing, while Compose's block checks that
 * the node is not deactivated.
 */
public final class ComposeUiNodeCompanion {
    private ComposeUiNodeCompanion() {}

    public static final class Factory implements H0.A_2, lib.node.NodeFactory, app.node.NodeConstructor {
        @Override
        public LayoutNode create() { return new LayoutNode(); }
    }

    public static final class Setter implements H0.d_2 {
        private final int what;

        Setter(int what) { this.what = what; }

        @Override
        public void set(LayoutNode node, Object value) {
            switch (what) {
                case 0: node.measurePolicy = value; break;
                case 1: node.locals = value; break;
                case 2: node.compositeKeyHash = (Integer) value; break;
                default: node.modifier = value == null ? Modifier.Companion : (Modifier) value;
            }
        }
    }

    public static final class Block implements H0.c_2 {
        @Override
        public void apply(LayoutNode node) {}
    }

    public static final Factory Constructor = new Factory();
    public static final Setter SetMeasurePolicy = new Setter(0);
    public static final Setter SetResolvedCompositionLocals = new Setter(1);
    public static final Setter SetCompositeKeyHash = new Setter(2);
    public static final Setter SetModifier = new Setter(3);
    public static final Block ApplyOnDeactivatedNodeAssertion = new Block();
}
