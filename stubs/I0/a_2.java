// Stands in for a merged Compose UI lambda class under its short name; kind 3 composes the composable a state holds.
package I0;

public final class a_2 implements T2.e_2 {
    public final int kind;
    public final R.a0_2 state;

    public a_2(int kind, R.a0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object g(Object composer, Object changed) {
        if (kind != 3) throw new IllegalStateException("unknown kind " + kind);
        return ((kotlin.jvm.functions.Function2<Object, Object, ?>) state.getValue()).invoke(composer, changed);
    }
}
