// Stands in for Compose UI's node constructor type under another name.
package app.node;

public interface NodeConstructor extends androidx.compose.ui.node.NodeFactory {}
