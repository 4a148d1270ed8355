// Stands in for Compose runtime's MutableState under another name.
package runtime;

public interface MutableState<T> extends androidx.compose.runtime.MutableState<T> {}
