// Stands in for androidx.compose.ui.Modifier.Node under another name.
package modifier;

public abstract class NodeBase extends h0.n_2 {
}
