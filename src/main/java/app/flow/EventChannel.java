package app.flow;

import kotlin.Unit;
import h3.D_2;
import h3.E_2;

public final class EventChannel {
    // Buffers up to 16 events and drops the oldest one when full.
    public final D_2 channel = E_2.a(0, 16, g3.a_2.DROP_OLDEST);

    /**
     * Passes the suspension marker through if sending suspends; otherwise completes at once.
     */
    public final Object emit(ChannelEvent event, J2.c_2 continuation) {
        Object object = this.channel.c(event, continuation);
        if (object == K2.a_2.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends without suspending, into the same 16-slot buffer.
     */
    public final void offer(ChannelEvent event) {
        this.channel.q(event);
    }
}
