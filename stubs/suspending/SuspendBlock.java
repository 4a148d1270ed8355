// kotlin.coroutines.jvm.internal.SuspendLambda under a name the code uses: the library's
// create(value, completion) goes to the code's create(completion, value).
package suspending;

import continuation.CompletionAdapter;
import continuation.ContinuationHandle;
import kotlin.Unit;

public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements ContinuationHandle {
    protected SuspendBlock(int arity, ContinuationHandle completion) {
        super(arity, completion);
    }

    public abstract ContinuationHandle create(ContinuationHandle completion, Object value);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        ContinuationHandle c = completion instanceof ContinuationHandle ? (ContinuationHandle) completion : new CompletionAdapter(completion);
        return (kotlin.coroutines.Continuation) create(c, value);
    }
}
