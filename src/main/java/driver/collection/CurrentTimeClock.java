/*
 * A no-argument function reference to System.currentTimeMillis, shared through CLOCK, so callers
 * can read wall-clock milliseconds as a Function0.
 */
package driver.collection;

import U2.FunctionReferenceImpl;

import T2.Function0;

public final class CurrentTimeClock extends FunctionReferenceImpl implements Function0 {
   public static final CurrentTimeClock CLOCK = new CurrentTimeClock(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

   public CurrentTimeClock(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   public final Object invoke() {
      return System.currentTimeMillis();
   }
}
