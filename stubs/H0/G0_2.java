// Stands in for androidx.compose.ui.node.TraversableNode under its short name (type only).
package H0;

public interface G0_2 {
}
