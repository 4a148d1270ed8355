// Stands in for a Compose merged lambda class under its short name; kind 1 is the cancellation handler that
// takes a cancelled bring-into-view request out of its queue; kind 8 is the region picker's left pane (a lazy
// list's content over the chosen region and the search text), drawn by app.ui.AlertDialogs.regionPane.
// Its argument is typed Object, so Kotlin still takes it where a Function1 of a Throwable is expected.
package p;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class S_2 implements Function1<Object, Unit> {
    private final int kind;
    private final Object first;
    private final Object second;

    public S_2(int kind, r.j_2.Queue queue, r.g_2 request) {
        this.kind = kind;
        this.first = queue;
        this.second = request;
    }

    public S_2(int kind, R.a0_2 toggle, R.a0_2 text) {
        this.kind = kind;
        this.first = toggle;
        this.second = text;
    }

    @Override
    public Unit invoke(Object arg) {
        if (kind == 8) {
            app.ui.AlertDialogs.regionPane((w.f_2) arg, (R.a0_2) first, (R.a0_2) second);
        } else {
            ((r.j_2.Queue) first).a.remove(second);
        }
        return Unit.INSTANCE;
    }
}
