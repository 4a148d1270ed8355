// Stands in for Compose runtime's State under its short name.
package R;

public interface V0_2 extends androidx.compose.runtime.State<Object> {}
