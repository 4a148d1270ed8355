// Holds kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST under the short package g3.
package g3;

import kotlinx.coroutines.channels.BufferOverflow;

public final class a_2 {
    public static final BufferOverflow DROP_OLDEST = BufferOverflow.DROP_OLDEST;

    private a_2() {
    }
}
