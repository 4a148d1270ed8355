/*
 * Three persisted collection states, each with the lowercase name that SessionStore writes and
 * reads back.
 */
package driver.collection;

public enum CollectionSessionState {
   STOPPED("stopped"),
   ACTIVE("active"),
   BLOCKED("blocked");

   public static final CollectionSessionStateParser parser = new CollectionSessionStateParser();
   public final String stateName;

   CollectionSessionState(String stateName) {
      this.stateName = stateName;
   }
}
