/*
 * Singleton callable returning SystemClock.elapsedRealtime(), the milliseconds since boot
 * including deep sleep, boxed as a Long; unlike wall time, it does not jump when the user changes
 * the clock.
 */
package app.network;

import android.os.SystemClock;
import T2.a_2;
import U2.h_2;

public final class ElapsedRealtimeClock extends h_2 implements a_2 {
    public static final ElapsedRealtimeClock INSTANCE = new ElapsedRealtimeClock(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    public ElapsedRealtimeClock(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object a() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
