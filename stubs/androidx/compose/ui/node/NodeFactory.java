// Stands in for Compose UI's node constructor type (ComposeUiNode.Constructor's Function0).
package androidx.compose.ui.node;

public interface NodeFactory {
    LayoutNode create();
}
