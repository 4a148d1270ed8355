// kotlin.coroutines.jvm.internal.SuspendLambda under a name the code uses (see continuation.SuspendBridge).
package coroutines;

import continuation.Continuation;
import continuation.SuspendBridge;

public abstract class SuspendBlock extends SuspendBridge<Continuation> implements Continuation {
    protected SuspendBlock(int arity, Continuation completion) {
        super(arity, completion, Continuation.class);
    }
}
