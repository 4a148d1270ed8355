// Stands in for Compose runtime's PersistentCompositionLocalMap under another name.
package lib.runtime;

public interface LocalMap extends androidx.compose.runtime.PersistentCompositionLocalMap {}
