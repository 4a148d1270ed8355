// Stands in for kotlinx.coroutines BuildersKt/CoroutineScopeKt/CompletableDeferredKt (withContext, launch, coroutineScope, CompletableDeferred) under short names.
package e3;

import continuation.CompletionAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class x_2 {
    private x_2() {
    }

    public static CompletableDeferred<Object> a() {
        return kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred((Job) null);
    }

    // The code's own blocks cast their completion to its continuation types, so it goes in adapted.
    public static Object F(CoroutineContext context, Function2 block, Continuation continuation) {
        Function2 adapted = (scope, completion) -> block.invoke(scope, new CompletionAdapter((Continuation) completion));
        return BuildersKt.withContext(context, adapted, continuation);
    }

    public static Object i(Function2 block, Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static Job w(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // A null context or start falls back to the defaults here, whereas launch itself throws on
        // a null argument.
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start, block);
    }
}
