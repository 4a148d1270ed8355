// Stands in for Compose runtime's State under its short name.
package R;

public interface V0_2<T> extends androidx.compose.runtime.State<T> {}
