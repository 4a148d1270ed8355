// Stands in for Compose foundation's bring-into-view request (ContentInViewNode.Request) under its short name:
// a() = the request's current bounds, b = the caller's suspended continuation.
package r;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

public final class g_2 {
    private final Function0<? extends n0.c_2> bounds;
    public final CancellableContinuation<kotlin.Unit> b;

    public g_2(Function0<? extends n0.c_2> bounds, CancellableContinuation<kotlin.Unit> continuation) {
        this.bounds = bounds;
        this.b = continuation;
    }

    public n0.c_2 a() {
        return bounds.invoke();
    }
}
