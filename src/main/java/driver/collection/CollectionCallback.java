/*
 * One callback class with two behaviours picked by kind: kind 0 finishes the collection service
 * when a stop was requested, and any other kind tests whether a tracked-order map entry has
 * expired, returning a Boolean.
 */
package driver.collection;

import com.galletix.driver.service.V2CollectionService;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import F2.Unit;

import T2.Function1;

import U2.Intrinsics;

import app.throttle.OrderThrottle;

public final class CollectionCallback implements Function1 {
   public final int kind;
   public final Object target;
   public final long timestamp;

   public CollectionCallback(Object target, long timestamp, int kind) {
      this.kind = kind;
      this.target = target;
      this.timestamp = timestamp;
   }

   public final Object invoke(Object argument) {
      boolean expired = false;
      switch (this.kind) {
         case 0:
            Throwable cause = (Throwable)argument;
            V2CollectionService service = (V2CollectionService)this.target;
            // The Throwable argument is not used; only the stop signal's flag decides whether
            // finishIfStopRequested runs with the stored timestamp.
            if (((AtomicBoolean)service.getStopSignal().entitlementStore).get()) {
               service.finishIfStopRequested(this.timestamp);
            }

            return Unit.INSTANCE;
         default:
            OrderThrottle orderThrottle = (OrderThrottle)this.target;
            Map.Entry entry = (Map.Entry)argument;
            Intrinsics.checkNotNullParameter(entry, "<destruct>");
            V2TrackedOrder trackedOrder = (V2TrackedOrder)entry.getValue();
            long elapsed = this.timestamp - trackedOrder.trackedSinceEpochMillis;
            // Expired when the clock is before the tracking start, the throttle window has passed,
            // or five retries were made; e.g. trackedSince 1000, timestamp 4000, window 3000 gives
            // elapsed 3000, so the entry expires.
            if (elapsed < 0L || elapsed >= orderThrottle.windowMillis || trackedOrder.retryCount >= 5) {
               expired = true;
            }

            return expired;
      }
   }
}
