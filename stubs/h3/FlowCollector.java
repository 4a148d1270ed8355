// Stands in for kotlinx.coroutines.flow.FlowCollector with emit taking the short continuation type.
package h3;

public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector {
    Object emit(Object value, J2.Continuation continuation);

    @Override
    default Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        return emit(value, (J2.Continuation) J2.Continuation.of(continuation));
    }
}
