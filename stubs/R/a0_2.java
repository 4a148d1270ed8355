// Stands in for Compose runtime's MutableState under its short name.
package R;

public interface a0_2 extends V0_2, androidx.compose.runtime.MutableState<Object> {}
