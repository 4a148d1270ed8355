// Stands in for Compose foundation's onDragStart adapter of detectDragGestures: (down, slopTriggerChange, overSlop)
// passed on as the position of the change that crossed the touch slop.
package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class StartHandler implements Function3<pointer.PointerChange, pointer.PointerChange, Long, Unit> {
    private final int kind;
    private final Function1<Long, Unit> onDragStart;

    public StartHandler(int kind, Function1<Long, Unit> onDragStart) {
        this.kind = kind;
        this.onDragStart = onDragStart;
    }

    @Override
    public Unit invoke(pointer.PointerChange down, pointer.PointerChange slopTrigger, Long overSlop) {
        return onDragStart.invoke(slopTrigger.getPosition());
    }
}
