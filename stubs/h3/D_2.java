// Stands in for kotlinx.coroutines.flow.MutableSharedFlow; c is emit, q is tryEmit.
package h3;

import kotlin.coroutines.Continuation;

public interface D_2 extends kotlinx.coroutines.flow.MutableSharedFlow {
    default Object c(Object value, Continuation continuation) {
        return emit(value, continuation);
    }

    default boolean q(Object value) {
        return tryEmit(value);
    }
}
