// kotlinx.coroutines.flow.SharingStarted.Eagerly under a name the code uses.
package flow;

import kotlinx.coroutines.flow.SharingStarted;

public final class EagerStart {
    public static final SharingStarted INSTANCE = SharingStarted.Companion.getEagerly();

    private EagerStart() {}
}
