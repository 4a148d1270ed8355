// Short name of androidx.collection.LruCache.
package common;

public class LruCache extends androidx.collection.LruCache<Object, Object> {
    public LruCache(int maxSize) { super(maxSize); }
}
