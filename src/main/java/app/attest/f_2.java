// ComposeNodeLayout's measure policy (b): its content stacked from the top start, as a Box.
package app.attest;

public final class f_2 {
    public static final F0.S_2 b = u.k_2.d(h0.b_2.d, false);
}
