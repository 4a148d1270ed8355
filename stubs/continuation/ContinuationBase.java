// kotlin.coroutines.jvm.internal.ContinuationImpl under a name the code uses: the library's
// invokeSuspend goes to the code's resume.
package continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {
    protected ContinuationBase(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object resume(Object result);

    @Override
    protected final Object invokeSuspend(Object result) { return resume(result); }
}
