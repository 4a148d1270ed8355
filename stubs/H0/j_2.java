// Stands in for androidx.compose.ui.node.DelegatableNodeKt under its short name
// (u = requireLayoutCoordinates, v = requireLayoutNode, whose H.c is the outer coordinator).
package H0;

public final class j_2 {
    public static j0_2 u(h0.n_2 node) {
        return new j0_2(node);
    }

    public static Owner v(h0.n_2 node) {
        return new Owner(node);
    }

    /** The layout node a modifier node sits on: H = its node chain. */
    public static final class Owner {
        public final Chain H;

        Owner(h0.n_2 node) {
            H = new Chain(new r_2(node));
        }
    }

    /** A layout node's node chain: c = the outer coordinator. */
    public static final class Chain {
        public final r_2 c;

        Chain(r_2 c) {
            this.c = c;
        }
    }
}
