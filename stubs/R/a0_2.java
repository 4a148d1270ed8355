// Stands in for Compose runtime's MutableState under its short name.
package R;

public interface a0_2<T> extends V0_2<T>, androidx.compose.runtime.MutableState<T> {}
