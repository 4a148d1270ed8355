// Stands in for androidx.compose.ui.node.NodeCoordinator under its short name: U = its tail node, S = localToRoot.
package H0;

import android.view.View;

public class r_2 {
    public final h0.n_2 U;

    public r_2(h0.n_2 tail) {
        this.U = tail;
    }

    /** The offset (packed) moved from this node's view into its root view's coordinates. */
    public long S(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32)), y = Float.intBitsToFloat((int) offset);
        View v = U.view;
        while (v != null) {
            x += v.getLeft() - v.getScrollX();
            y += v.getTop() - v.getScrollY();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return androidx.compose.ui.geometry.Offset.of(x, y);
    }
}
