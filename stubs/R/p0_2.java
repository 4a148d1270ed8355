// Stands in for Compose runtime's PersistentCompositionLocalMap under another name.
package R;

public interface p0_2 extends androidx.compose.runtime.PersistentCompositionLocalMap {}
