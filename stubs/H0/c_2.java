// Stands in for a ComposeUiNode block type under its short name.
package H0;

public interface c_2 extends lib.node.KeyHashSetter {}
