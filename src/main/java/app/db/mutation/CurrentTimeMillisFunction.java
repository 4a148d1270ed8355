/*
 * Wraps System.currentTimeMillis as a no-argument Kotlin function reference. One static instance
 * is shared, so callers can pass it wherever a Function0 clock is expected.
 */
package app.db.mutation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeMillisFunction extends FunctionReferenceImpl implements Function0 {
    public static final CurrentTimeMillisFunction CURRENT_TIME_MILLIS = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        long currentTimeMillis = System.currentTimeMillis();
        // Autoboxed to Long because invoke returns Object.
        return currentTimeMillis;
    }
}
