/*
 * A two-argument suspend lambda that, once started in a coroutine scope, passes two blocks with
 * that scope to e3.x_2.w: one runs BringIntoViewCoroutine and one runs InvokeBlockCoroutine, both
 * for the same StreamSession. g works in two steps: n builds a fresh copy bound to the scope, then
 * p on that copy makes the two calls.
 */
package app.flow2;

import kotlin.Unit;

import H0.j0_2;

import R.C_2;

import e2.x_2;

import e3.v_2;

public final class LaunchContinuation extends L2.i_2 implements T2.e_2 {
    public Object scope;
    public final StreamSession owner;
    public final j0_2 flow;
    public final B0.d_2 collector;
    public final C_2 consumer;

    public LaunchContinuation(StreamSession streamSession, j0_2 flow, B0.d_2 collector, C_2 consumer, J2.c_2 completion) {
        super(2, completion);
        this.owner = streamSession;
        this.flow = flow;
        this.collector = collector;
        this.consumer = consumer;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        v_2 coroutineScope = (v_2) obj;
        // A new continuation is started with Unit.INSTANCE, so concurrent invocations do not share scope.
        return ((LaunchContinuation) n((J2.c_2) obj2, coroutineScope)).p(Unit.INSTANCE);
    }

    @Override
    public final J2.c_2 n(J2.c_2 completion, Object scope) {
        LaunchContinuation continuation = new LaunchContinuation(this.owner, this.flow, this.collector, this.consumer, completion);
        // Only the copy gets the scope, which p reads back; the instance g is called on keeps
        // none.
        continuation.scope = scope;
        return continuation;
    }

    @Override
    public final Object p(Object obj) {
        x_2.Q(obj);
        v_2 coroutineScope = (v_2) this.scope;
        j0_2 target = this.flow;
        // runs the bring-into-view request and the consumer block side by side
        e3.x_2.w(coroutineScope, null, null, (scope, c) -> new BringIntoViewCoroutine(this.owner, target, this.collector).run((kotlin.coroutines.Continuation) c), 3);
        // Only the result of this second call is returned; the result of the first is dropped.
        return e3.x_2.w(coroutineScope, null, null, (scope, c) -> new InvokeBlockCoroutine(this.owner, this.consumer).run((kotlin.coroutines.Continuation) c), 3);
    }
}
