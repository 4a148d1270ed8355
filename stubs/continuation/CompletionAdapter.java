// Gives a library continuation (the completion a coroutine builder passes in) the code's continuation
// types: context and resumption go to the wrapped continuation.
package continuation;

import app.continuation.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class CompletionAdapter implements ContinuationHandle, ContinuationInterceptor {
    private final kotlin.coroutines.Continuation<Object> target;

    @SuppressWarnings("unchecked")
    public CompletionAdapter(kotlin.coroutines.Continuation<?> target) {
        this.target = (kotlin.coroutines.Continuation<Object>) target;
    }

    @Override
    public CoroutineContext getContext() { return target.getContext(); }

    @Override
    public void resumeWith(Object result) { target.resumeWith(result); }
}
