// Stands in for Compose foundation's LazyListScope: collects the items of a lazy list.
package androidx.compose.foundation.lazy;

public interface LazyListScope {
    /** content: Function3 (item scope, composer, changed). */
    void item(Object key, Object contentType, Object content);

    /** itemContent: Function4 (item scope, index, composer, changed). */
    void items(int count, Object key, Object contentType, Object itemContent);
}
