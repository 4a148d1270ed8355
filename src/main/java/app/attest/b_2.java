// ComposeViewHost's SideEffect: hands the latest factory, spec and layout direction to the holder.
package app.attest;

public final class b_2 implements T2.a_2 {
    public final B_2 holder;
    public final T2.a_2 factory;
    public final A_2 spec;
    public final e1.m_2 layoutDirection;

    public b_2(B_2 holder, T2.a_2 factory, A_2 spec, e1.m_2 layoutDirection) {
        this.holder = holder;
        this.factory = factory;
        this.spec = spec;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public Object a() {
        holder.update(factory, spec, layoutDirection);
        return kotlin.Unit.INSTANCE;
    }
}
