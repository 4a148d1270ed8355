/*
 * Steps of collection setup: requesting notifications, requesting location, and starting
 * collection.
 */
package driver.collection;

public enum CollectionStep {
   REQUEST_NOTIFICATIONS,
   REQUEST_LOCATION,
   START_COLLECTION
}
