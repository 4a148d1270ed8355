// Stands in for a ComposeUiNode setter type under its short name.
package H0;

public interface d_2 extends lib.node.NodeSetter {}
