// Stands in for two Compose foundation lambdas of detectDragGesturesWithObserver merged by kind:
// 0 = onDrag (reports the delta), 1 = onDragCancel.
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DragCallback implements Function0<Unit>, Function1<Long, Unit> {
    private final DragObserver observer;
    private final int kind;

    public DragCallback(DragObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        observer.onCancel();
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Long delta) {
        observer.onDrag(delta);
        return Unit.INSTANCE;
    }
}
