// Stands in for a merged compose lambda acting on a MutableState (kind 6: store the value it is given, as a text field's onValueChange).
package app.core;

public final class StateSetter implements T2.c_2 {
    public final int kind;
    public final R.a0_2 state;

    public StateSetter(int kind, R.a0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object h(Object value) {
        if (kind != 6) throw new IllegalStateException("unknown kind " + kind);
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
