// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl: a compiled suspend function's state machine.
package L2;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements J2.c_2 {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
