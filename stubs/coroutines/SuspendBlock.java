// kotlin.coroutines.jvm.internal.SuspendLambda under a name the code uses: the library's
// create(value, completion) goes to the code's create(completion, value).
package coroutines;

import continuation.CompletionAdapter;
import continuation.Continuation;
import kotlin.Unit;

public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation {
    protected SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        Continuation c = completion instanceof Continuation ? (Continuation) completion : new CompletionAdapter(completion);
        return (kotlin.coroutines.Continuation) create(c, value);
    }
}
