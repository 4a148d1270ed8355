/*
 * Failure callback that sets failedFlag and then calls ObjectWrapper.unregisterCallback with the
 * other two flags, the service wrapper and the scope.
 */
package driver.collection;

import java.util.concurrent.atomic.AtomicBoolean;

import animation.ObjectWrapper;

import kotlin.jvm.internal.Ref;

import T2.Function1;

import F2.Unit;

public final class FailureHandler implements Function1 {
   public final AtomicBoolean failedFlag;
   public final AtomicBoolean networkFlag;
   public final AtomicBoolean stateFlag;
   public final ObjectWrapper service;
   public final Ref.ObjectRef scope;

   public FailureHandler(AtomicBoolean failedFlag, AtomicBoolean networkFlag, AtomicBoolean stateFlag, ObjectWrapper service, Ref.ObjectRef scope) {
      this.failedFlag = failedFlag;
      this.networkFlag = networkFlag;
      this.stateFlag = stateFlag;
      this.service = service;
      this.scope = scope;
   }

   public final Object invoke(Object argument) {
      Throwable cause = (Throwable)argument;
      // The Throwable is ignored; the flag is set before unregistering, so it already reads true
      // while unregisterCallback runs.
      this.failedFlag.set(true);
      ObjectWrapper.unregisterCallback(this.networkFlag, this.stateFlag, this.service, this.scope);
      return Unit.INSTANCE;
   }
}
