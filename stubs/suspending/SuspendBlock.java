// kotlin.coroutines.jvm.internal.SuspendLambda under a name the code uses (see continuation.SuspendBridge).
package suspending;

import continuation.ContinuationHandle;
import continuation.SuspendBridge;

public abstract class SuspendBlock extends SuspendBridge<ContinuationHandle> implements ContinuationHandle {
    protected SuspendBlock(int arity, ContinuationHandle completion) {
        super(arity, completion, ContinuationHandle.class);
    }
}
