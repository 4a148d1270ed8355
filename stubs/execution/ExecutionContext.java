// kotlin.coroutines.CoroutineContext under a name the code uses; of() gives any context this type.
package execution;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface ExecutionContext extends CoroutineContext {
    static ExecutionContext of(CoroutineContext context) {
        if (context instanceof ExecutionContext) return (ExecutionContext) context;
        return new ExecutionContext() {
            @Override
            public <E extends Element> E get(Key<E> key) { return context.get(key); }

            @Override
            public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
                return context.fold(initial, operation);
            }

            @Override
            public CoroutineContext minusKey(Key<?> key) { return context.minusKey(key); }

            @Override
            public CoroutineContext plus(CoroutineContext other) { return context.plus(other); }

            @Override
            public boolean equals(Object other) { return other == this || context.equals(other); }

            @Override
            public int hashCode() { return context.hashCode(); }
        };
    }
}
