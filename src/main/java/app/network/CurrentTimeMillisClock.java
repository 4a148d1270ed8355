/*
 * Singleton callable that returns the wall-clock time in milliseconds, boxed as a Long, each time
 * a() runs.
 */
package app.network;

import T2.a_2;
import U2.h_2;

public final class CurrentTimeMillisClock extends h_2 implements a_2 {
    /**
     * Arity 0 and the JVM descriptor "currentTimeMillis()J" (no arguments, long result) describe
     * System.currentTimeMillis to the superclass.
     */
    public static final CurrentTimeMillisClock INSTANCE = new CurrentTimeMillisClock(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisClock(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object a() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
