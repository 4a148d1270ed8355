// Stands in for androidx.compose.ui.node.LayoutNode as a type.
package node;

public class TreeNode {
}
