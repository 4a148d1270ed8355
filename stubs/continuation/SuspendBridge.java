// kotlin.coroutines.jvm.internal.SuspendLambda seen through the code's continuation types: the library's
// create(value, completion) goes to the code's create(completion, value), the completion given the code's type C.
package continuation;

import kotlin.Unit;

public abstract class SuspendBridge<C extends Continuation> extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation {
    private final Class<C> type;

    protected SuspendBridge(int arity, C completion, Class<C> type) {
        super(arity, completion);
        this.type = type;
    }

    public abstract C create(C completion, Object value);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        C c = type.isInstance(completion) ? type.cast(completion) : type.cast(new CompletionAdapter(completion));
        return (kotlin.coroutines.Continuation) create(c, value);
    }
}
