// Stands in for a Compose UI Modifier.Node that knows its size under its short name (t = IntSize, packed).
package k0;

public abstract class f_2 extends h0.n_2 {
    public long t;
}
