// Stands in for kotlinx.coroutines.flow.Flow; b is collect.
package L1;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface l_2 extends kotlinx.coroutines.flow.Flow {
    default Object b(FlowCollector collector, Continuation continuation) {
        return collect(collector, continuation);
    }
}
