// kotlinx.coroutines.CoroutineDispatcher under a name the code uses: dispatches on the library
// dispatcher it is given.
package scheduling;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class Scheduler extends CoroutineDispatcher {
    private final CoroutineDispatcher target;

    public Scheduler(CoroutineDispatcher target) {
        this.target = target;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) { return target.isDispatchNeeded(context); }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) { target.dispatch(context, block); }
}
