/*
 * Factory for the collection service's helpers: kind picks what is built from the service's
 * application context, 0 a SessionStore, 1 a SettingsStore, 2 an UpdateManager, 3 a
 * CollectionNotificationChecker, any other value a NetworkWaiter around an ObjectWrapper.
 */
package driver.collection;

import android.content.Context;

import com.galletix.driver.service.V2CollectionService;

import animation.ObjectWrapper;

import app.orderalert.SettingsStore;

import app.update.UpdateManager;

import T2.Function0;

import U2.Intrinsics;

public final class ServiceFactory implements Function0 {
   public final int kind;
   public final V2CollectionService service;

   public ServiceFactory(V2CollectionService service, int kind) {
      this.kind = kind;
      this.service = service;
   }

   public final Object invoke() {
      int kind = this.kind;
      V2CollectionService service = this.service;
      // The application context is fetched on every call and must be non-null; each call builds a
      // new object, so any reuse is up to the caller.
      Context applicationContext = service.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
      Object created;
      switch (kind) {
         case 0:
            created = new SessionStore(applicationContext);
            break;
         case 1:
            created = new SettingsStore(applicationContext);
            break;
         case 2:
            created = new UpdateManager(applicationContext);
            break;
         case 3:
            created = new CollectionNotificationChecker(applicationContext);
            break;
         default:
            created = new NetworkWaiter(new ObjectWrapper(applicationContext));
      }

      return created;
   }
}
