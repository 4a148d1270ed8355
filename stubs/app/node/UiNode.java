// Stands in for Compose UI's ComposeUiNode under another name; COMPANION = Companion.
package app.node;

public interface UiNode {
    Object COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;
}
