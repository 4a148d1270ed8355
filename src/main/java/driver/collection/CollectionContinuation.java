/*
 * Holds the suspended state of the service's auto-mode loop: its fields keep the loop's orders,
 * key sets, iterator, counters, session and current order between suspensions, and invokeSuspend
 * re-enters the loop with this object.
 */
package driver.collection;

import com.galletix.driver.service.V2CollectionService;

import L2.ContinuationImpl;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.location.ProviderAuthorizationSnapshot;

import app.confirm.MutationService;

import app.order.Order;

public final class CollectionContinuation extends ContinuationImpl {
   public final V2CollectionService service;
   public int attempt;
   public Iterator iterator;
   public List orders;
   public Set knownKeys;
   public long startedAt;
   public Set pendingKeys;
   public int step;
   public LinkedHashSet seenKeys;
   public Set trackingKeys;
   public Order order;
   public int label;
   public ActiveAutoMode session;
   public ProviderAuthorizationSnapshot snapshot;
   public Object result;
   public MutationService mutationService;
   public Order currentOrder;
   public int orderIndex;

   public CollectionContinuation(V2CollectionService service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Records the result and sets the sign bit of label, then calls runAutoModeLoop with zero or
      // null for every argument except this continuation.
      this.label |= Integer.MIN_VALUE;
      return V2CollectionService.runAutoModeLoop(this.service, 0L, null, 0, null, null, null, this);
   }
}
