// Stands in for androidx.compose.ui.node.ModifierNodeElement under its short name: d = create the node, f = update it.
// The node is made when the element is applied to a view, attached to that view, and updated on later applies.
package H0;

import android.view.View;

public abstract class a0_2 implements androidx.compose.ui.Modifier.Element {
    private h0.n_2 node;

    public abstract h0.n_2 d();

    public abstract void f(h0.n_2 node);

    @Override
    public void apply(View view) {
        if (node == null) {
            node = d();
            node.view = view;
            node.q = true;
            node.onAttach();
        } else {
            f(node);
        }
    }
}
