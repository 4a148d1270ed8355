/*
 * Keeps the suspended state of confirmDelegatedOrder, namely the active mode and its start time,
 * and re-enters that method with this object when resumed.
 */
package driver.collection;

import com.galletix.driver.service.V2CollectionService;

import L2.ContinuationImpl;

public final class ConfirmDelegatedOrderContinuation extends ContinuationImpl {
   public final V2CollectionService service;
   public Object result;
   public int label;
   public ActiveAutoMode session;
   public long startedAt;

   public ConfirmDelegatedOrderContinuation(V2CollectionService service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets label's sign bit, then calls confirmDelegatedOrder with null or zero for every
      // argument except this continuation.
      this.label |= Integer.MIN_VALUE;
      V2CollectionService service = this.service;
      return service.confirmDelegatedOrder(null, null, null, 0L, this);
   }
}
