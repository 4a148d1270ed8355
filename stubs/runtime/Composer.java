// Stands in for Compose runtime's Composer under another name; endGroup(boolean) = end.
package runtime;

public interface Composer extends androidx.compose.runtime.Composer {
    default void endGroup(boolean isNode) { end(isNode); }
}
