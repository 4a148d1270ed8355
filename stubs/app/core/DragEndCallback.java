// Stands in for Compose foundation's onDragEnd lambda of detectDragGesturesWithObserver: reports the stop.
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragEndCallback implements Function1<pointer.PointerChange, Unit> {
    private final int kind;
    private final DragObserver observer;

    public DragEndCallback(int kind, DragObserver observer) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public Unit invoke(pointer.PointerChange up) {
        observer.onStop();
        return Unit.INSTANCE;
    }
}
