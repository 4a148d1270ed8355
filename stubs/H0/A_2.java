// Stands in for Compose UI's node constructor type under its short name.
package H0;

public interface A_2 extends androidx.compose.ui.node.NodeFactory {}
