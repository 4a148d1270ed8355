// Stands in for androidx.compose.ui.node.NodeCoordinator as LayoutCoordinates under its short name
// (S0 = tail node, M = localBoundingBoxOf).
package H0;

public final class j0_2 extends r_2 {
    public j0_2(h0.n_2 tail) {
        super(tail);
    }

    public h0.n_2 S0() {
        return U;
    }

    /** The other node's bounds in this node's coordinates. */
    public n0.c_2 M(j0_2 other, boolean clipBounds) {
        long o = other.S(0L), mine = S(0L);
        float x = Float.intBitsToFloat((int) (o >> 32)) - Float.intBitsToFloat((int) (mine >> 32));
        float y = Float.intBitsToFloat((int) o) - Float.intBitsToFloat((int) mine);
        android.view.View v = other.U.view;
        return new n0.c_2(x, y, x + (v == null ? 0 : v.getWidth()), y + (v == null ? 0 : v.getHeight()));
    }
}
