/*
 * Whether collection is off, starting fresh, or resuming.
 */
package driver.collection;

public enum CollectionMode {
    NONE,
    START_COLLECTION,
    RESUME_COLLECTION;
}
