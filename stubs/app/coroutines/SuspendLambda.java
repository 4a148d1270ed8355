// kotlin.coroutines.jvm.internal.SuspendLambda under a name the code uses (see continuation.SuspendBridge).
package app.coroutines;

import app.continuation.ContinuationInterceptor;
import continuation.SuspendBridge;

public abstract class SuspendLambda extends SuspendBridge<ContinuationInterceptor> implements ContinuationInterceptor {
    protected SuspendLambda(int arity, ContinuationInterceptor completion) {
        super(arity, completion, ContinuationInterceptor.class);
    }
}
