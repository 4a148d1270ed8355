/*
 * Persists the collection session state as one string in private SharedPreferences and maps it
 * back to a CollectionSessionState when read.
 */
package driver.collection;

import android.content.Context;
import android.content.SharedPreferences;

import U2.Intrinsics;

public final class SessionStore {
   public final SharedPreferences preferences;

   public SessionStore(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Prefers the application context so the store keeps no reference to a shorter-lived
      // context; the given one is used only when that is null.
      Context applicationContext = context.getApplicationContext();
      if (applicationContext != null) {
         context = applicationContext;
      }

      this.preferences = context.getSharedPreferences("good_good_v2_collection_session", 0);
   }

   public final boolean saveState(CollectionSessionState state) {
      // commit() writes synchronously and returns whether the write succeeded, which is what this
      // method returns.
      return this.preferences.edit().putString("state", state.stateName).commit();
   }

   // Unknown stored values are treated as blocked; a missing value as stopped.
   public final CollectionSessionState loadState() {
      CollectionSessionState stopped = CollectionSessionState.STOPPED;
      String stored = this.preferences.getString("state", (String)null);
      CollectionSessionState.parser.getClass();
      CollectionSessionState state;
      // "active" is tested first; "blocked" is kept out of the stopped branch, so "stopped" or
      // null give STOPPED while "blocked" or any other text, such as "paused", gives BLOCKED.
      if (Intrinsics.areEqual(stored, "active")) {
         state = CollectionSessionState.ACTIVE;
      } else if (!Intrinsics.areEqual(stored, "blocked") && (Intrinsics.areEqual(stored, stopped.stateName) || stored == null)) {
         state = stopped;
      } else {
         state = CollectionSessionState.BLOCKED;
      }

      return state;
   }
}
