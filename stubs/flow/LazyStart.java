// kotlinx.coroutines.flow.SharingStarted.Lazily under a name the code uses.
package flow;

import kotlinx.coroutines.flow.SharingStarted;

public final class LazyStart {
    public static final SharingStarted INSTANCE = SharingStarted.Companion.getLazily();

    private LazyStart() {}
}
