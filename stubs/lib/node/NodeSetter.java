// Stands in for a ComposeUiNode setter (Function2<ComposeUiNode, T, Unit>) that Updater.set applies to the current node.
package lib.node;

import androidx.compose.ui.node.LayoutNode;

public interface NodeSetter {
    void set(LayoutNode node, Object value);
}
