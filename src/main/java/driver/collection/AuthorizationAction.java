/*
 * Actions an authorization decision can carry: keep running, stop auto mode, or block collection.
 */
package driver.collection;

public enum AuthorizationAction {
   KEEP_RUNNING,
   STOP_AUTO_MODE,
   BLOCK_COLLECTION
}
