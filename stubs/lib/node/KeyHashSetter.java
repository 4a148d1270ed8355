// Stands in for a ComposeUiNode block (Function1<ComposeUiNode, Unit>) that Updater.reconcile applies to the current node.
package lib.node;

import androidx.compose.ui.node.LayoutNode;

public interface KeyHashSetter {
    void apply(LayoutNode node);
}
