// Stands in for Compose foundation's default shouldAwaitTouchSlop lambda of detectDragGestures: always wait for the slop.
package callbacks;

import kotlin.jvm.functions.Function0;

public final class DefaultLambda implements Function0<Boolean> {
    private final int kind;

    public DefaultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
