/*
 * Holds the suspended state of ObjectWrapper.fetchCollections; on resume it stores the result,
 * sets label's sign bit and calls fetchCollections again with this continuation.
 */
package driver.collection;

import animation.ObjectWrapper;

import L2.ContinuationImpl;

public final class ReadyContinuation extends ContinuationImpl {
   public final ObjectWrapper gateway;
   public int label;
   public Object result;

   public ReadyContinuation(ObjectWrapper gateway, ContinuationImpl completion) {
      super(completion);
      this.gateway = gateway;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.gateway.fetchCollections(this);
   }
}
