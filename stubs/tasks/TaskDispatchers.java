// kotlinx.coroutines.Dispatchers under a name the code uses.
package tasks;

import kotlinx.coroutines.Dispatchers;
import scheduling.Scheduler;

public final class TaskDispatchers {
    public static final Scheduler defaultScheduler = new Scheduler(Dispatchers.getDefault());

    private TaskDispatchers() {}
}
