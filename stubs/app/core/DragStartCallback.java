// Stands in for Compose foundation's onDragStart lambda of detectDragGesturesWithObserver: reports the start point.
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragStartCallback implements Function1<Long, Unit> {
    private final DragObserver observer;
    private final int kind;

    public DragStartCallback(DragObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Long startPoint) {
        observer.onStart(startPoint);
        return Unit.INSTANCE;
    }
}
