// Stands in for a Compose interaction collector (kind 5): adds each event to the list and publishes a copy of the list to the state.
package app.collect;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListCollector implements FlowCollector<Object> {
    private final List<Object> list;
    private final androidx.compose.runtime.MutableState<Object> sink;

    @SuppressWarnings("unchecked")
    public ListCollector(int kind, List<?> list, androidx.compose.runtime.MutableState<?> sink) {
        this.list = (List<Object>) list;
        this.sink = (androidx.compose.runtime.MutableState<Object>) sink;
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        list.add(value);
        sink.setValue(new ArrayList<>(list));
        return kotlin.Unit.INSTANCE;
    }
}
