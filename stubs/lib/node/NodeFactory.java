// Stands in for Compose UI's node constructor type under another name.
package lib.node;

public interface NodeFactory extends androidx.compose.ui.node.NodeFactory {}
