// Stands in for Compose foundation's LazyListScope under its short name (b = items, static a = item with defaults).
package w;

public interface f_2 extends k_2 {
    default void b(int count, Object key, Object contentType, Object itemContent) { items(count, key, contentType, itemContent); }

    static void a(f_2 scope, Object content, int defaults) { scope.item(null, null, content); }
}
