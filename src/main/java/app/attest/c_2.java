// ComposeViewHost's restart block: runs it again with the same arguments.
package app.attest;

/**
 * Reruns ComposeViewHost when its restart block fires, passing the factory, spec, child and
 * changed value it captured, with changed given its lowest bit set and passed through R.p_2.A; the
 * second argument is ignored.
 */
public final class c_2 implements T2.e_2 {
    public final T2.a_2 factory;
    public final A_2 spec;
    public final b0.f_2 child;
    public final int changed;

    public c_2(T2.a_2 factory, A_2 spec, b0.f_2 child, int changed) {
        this.factory = factory;
        this.spec = spec;
        this.child = child;
        this.changed = changed;
    }

    @Override
    public Object g(Object composer, Object ignored) {
        AttestationUtils.ComposeViewHost(factory, spec, child, (R.H_2) composer, R.p_2.A(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
