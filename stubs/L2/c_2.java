// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl under its short name; p is invokeSuspend.
package L2;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object p(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return p(result);
    }
}
