// kotlin.coroutines.jvm.internal.SuspendLambda under a name the code uses: the library's
// create(value, completion) goes to the code's create(completion, value).
package app.coroutines;

import continuation.CompletionAdapter;
import app.continuation.ContinuationInterceptor;
import kotlin.Unit;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements ContinuationInterceptor {
    protected SuspendLambda(int arity, ContinuationInterceptor completion) {
        super(arity, completion);
    }

    public abstract ContinuationInterceptor create(ContinuationInterceptor completion, Object value);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        ContinuationInterceptor c = completion instanceof ContinuationInterceptor ? (ContinuationInterceptor) completion : new CompletionAdapter(completion);
        return (kotlin.coroutines.Continuation) create(c, value);
    }
}
