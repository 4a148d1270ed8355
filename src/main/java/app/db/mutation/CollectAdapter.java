/*
 * Adapts l_2 into a Flow: collecting wraps the downstream collector in a MappingCollector and
 * passes it to l_2.b. It returns the suspended marker when that call suspends, and Unit otherwise.
 */
package app.db.mutation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import L1.l_2;

public final class CollectAdapter implements Flow {
    public final int mode;
    public final l_2 flow;

    public CollectAdapter(l_2 flow, int mode) {
        this.mode = mode;
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
    // Mode 0 passes 0 to MappingCollector; every other mode passes 1, so modes 1 and 7 behave the
    // same.
    switch (this.mode) {
        case 0:
            MappingCollector mappingCollector = new MappingCollector(flowCollector, 0);
            return (this.flow.b(mappingCollector, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) ? CoroutineSingletons.COROUTINE_SUSPENDED : Unit.INSTANCE;
        default:
            MappingCollector mappingCollector2 = new MappingCollector(flowCollector, 1);
            return (this.flow.b(mappingCollector2, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) ? CoroutineSingletons.COROUTINE_SUSPENDED : Unit.INSTANCE;
    }
    }
}
