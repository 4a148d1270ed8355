// Stands in for a Compose merged lambda class under its short name; kind 1 is the cancellation handler that
// takes a cancelled bring-into-view request out of its queue.
package p;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class S_2 implements Function1<Throwable, Unit> {
    private final int kind;
    private final r.j_2.Queue queue;
    private final r.g_2 request;

    public S_2(int kind, r.j_2.Queue queue, r.g_2 request) {
        this.kind = kind;
        this.queue = queue;
        this.request = request;
    }

    @Override
    public Unit invoke(Throwable cause) {
        queue.a.remove(request);
        return Unit.INSTANCE;
    }
}
