// Stands in for kotlinx.coroutines.flow SharedFlowKt/StateFlowKt: a is MutableSharedFlow(...), b is MutableStateFlow(value).
package h3;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class E_2 {
    private E_2() {
    }

    /**
     * Unlike kotlinx's MutableSharedFlow, the flow returned here also implements the state-flow
     * type; its value, setValue and compareAndSet throw ClassCastException for a flow made here.
     */
    public static D_2 a(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        return new Flow(SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow));
    }

    public static O_2 b(Object value) {
        return new Flow(StateFlowKt.MutableStateFlow(value));
    }

    // The real kotlinx flow seen through the short types; state members apply when it is a state flow.
    static final class Flow implements O_2 {
        final MutableSharedFlow flow;

        Flow(MutableSharedFlow flow) {
            this.flow = flow;
        }

        public Object getValue() {
            return ((StateFlow) flow).getValue();
        }

        public void setValue(Object value) {
            ((MutableStateFlow) flow).setValue(value);
        }

        public boolean compareAndSet(Object expect, Object update) {
            return ((MutableStateFlow) flow).compareAndSet(expect, update);
        }

        public StateFlow getSubscriptionCount() {
            return flow.getSubscriptionCount();
        }

        public void resetReplayCache() {
            flow.resetReplayCache();
        }

        public boolean tryEmit(Object value) {
            return flow.tryEmit(value);
        }

        public Object emit(Object value, Continuation continuation) {
            return flow.emit(value, continuation);
        }

        public List getReplayCache() {
            return flow.getReplayCache();
        }

        public Object collect(FlowCollector collector, Continuation continuation) {
            return flow.collect(collector, continuation);
        }
    }
}
