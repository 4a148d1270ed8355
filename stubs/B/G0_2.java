// Stands in for a Compose merged lambda class under its short name: each kind writes its argument (the anchor's coordinates, the field's new text) into the state it holds.
package B;

import kotlin.Unit;

public final class G0_2 implements T2.c_2 {
    public final int kind;
    public final R.a0_2 state;

    public G0_2(int kind, R.a0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object h(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
