// kotlinx.coroutines' IO dispatcher (Dispatchers.IO) under a name the code uses.
package scheduling;

import kotlinx.coroutines.Dispatchers;

public final class IoScheduler extends Scheduler {
    public static final IoScheduler INSTANCE = new IoScheduler();

    private IoScheduler() {
        super(Dispatchers.getIO());
    }
}
