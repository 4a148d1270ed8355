// Stands in for Compose foundation's LazyListScope under another name (static addItem = item with defaults).
package app.input;

public interface LazyListScope extends androidx.compose.foundation.lazy.LazyListScope {
    static void addItem(LazyListScope scope, Object content, int defaults) { scope.item(null, null, content); }
}
