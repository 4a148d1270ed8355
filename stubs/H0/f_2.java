// Stands in for Compose UI's ComposeUiNode under its short name; a = Companion.
package H0;

public interface f_2 {
    Object a = androidx.compose.ui.node.ComposeUiNode.Companion;
}
