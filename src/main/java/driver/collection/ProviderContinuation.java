/*
 * Holds the suspended state of ActionAuthorizer.waitForWindow; on resume it stores the result,
 * sets label's sign bit and calls waitForWindow again with zero and this continuation.
 */
package driver.collection;

import L2.ContinuationImpl;

import app.location.ActionAuthorizer;

public final class ProviderContinuation extends ContinuationImpl {
   public int label;
   public final ActionAuthorizer repository;
   public Object result;

   public ProviderContinuation(ActionAuthorizer repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.waitForWindow(0L, this);
   }
}
