/*
 * Wraps System.currentTimeMillis as a no-argument Kotlin function object, shared through INSTANCE,
 * so callers can take the clock as a Function0. Each invoke reads the clock again and returns the
 * milliseconds boxed as a Long.
 */
package app.confirm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to System.currentTimeMillis()
public final class CurrentTimeSource extends FunctionReferenceImpl implements Function0 {
   public static final CurrentTimeSource INSTANCE = new CurrentTimeSource(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

   @Override
   public final Object invoke() {
      return System.currentTimeMillis();
   }

   public CurrentTimeSource(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
