// ComposeNodeLayout's restart block: runs it again with the same arguments.
package app.attest;

/**
 * Reruns ComposeNodeLayout when its restart block fires, passing the captured modifier and
 * content, with the captured changed value given its lowest bit set and passed through R.p_2.A;
 * the second argument is ignored.
 */
public final class g_2 implements T2.e_2 {
    public final h0.o_2 modifier;
    public final T2.e_2 content;
    public final int changed;

    public g_2(h0.o_2 modifier, T2.e_2 content, int changed) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object g(Object composer, Object ignored) {
        AttestationUtils.ComposeNodeLayout(modifier, content, (R.H_2) composer, R.p_2.A(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
