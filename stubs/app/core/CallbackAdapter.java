// Stands in for Compose foundation's onDrag adapter lambda: (change, dragAmount) passed on as the drag amount alone.
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackAdapter implements Function2<pointer.PointerChange, Long, Unit> {
    private final int kind;
    private final Function1<Long, Unit> onDrag;

    public CallbackAdapter(int kind, Function1<Long, Unit> onDrag) {
        this.kind = kind;
        this.onDrag = onDrag;
    }

    @Override
    public Unit invoke(pointer.PointerChange change, Long dragAmount) {
        return onDrag.invoke(dragAmount);
    }
}
