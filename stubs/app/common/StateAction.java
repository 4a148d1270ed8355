// Stands in for a merged compose lambda acting on a MutableState (kind 5: set it to true, as opening a confirmation).
package app.common;

public final class StateAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final R.a0_2 state;

    public StateAction(int kind, R.a0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        if (kind != 5) throw new IllegalStateException("unknown kind " + kind);
        state.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
