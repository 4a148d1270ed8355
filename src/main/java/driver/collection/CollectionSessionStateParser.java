package driver.collection;

/**
 * The companion of CollectionSessionState; SessionStore reads stored names against its states.
 */
public final class CollectionSessionStateParser {
}
