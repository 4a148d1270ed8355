/*
 * Flow collector for provider authorization snapshots bound to one service generation: a snapshot
 * is applied only while timestamp is still the current generation and the collection job exists
 * and is active; otherwise it is dropped.
 */
package driver.collection;

import com.galletix.driver.service.V2CollectionService;

import h3.FlowCollector;

import J2.Continuation;

import kotlinx.coroutines.Job;

import app.location.ProviderAuthorizationSnapshot;

import F2.Unit;

public final class SessionTickHandler implements FlowCollector {
   public final V2CollectionService service;
   public final long timestamp;

   public SessionTickHandler(V2CollectionService service, long timestamp) {
      this.service = service;
      this.timestamp = timestamp;
   }

   public final Object emit(Object value, Continuation continuation) {
      ProviderAuthorizationSnapshot snapshot = (ProviderAuthorizationSnapshot)value;
      if (this.service.getGenerationSlot().isCurrent(this.timestamp)) {
         Job job = this.service.getCollectionJob();
         if (job != null && job.isActive()) {
            this.service.applyAuthorization(snapshot, this.timestamp);
         }
      }

      // Unit is returned whether or not the snapshot was applied.
      return Unit.INSTANCE;
   }
}
