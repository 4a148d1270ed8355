// Stands in for Compose runtime's PersistentCompositionLocalMap under another name.
package app.runtime;

public interface LocalValues extends androidx.compose.runtime.PersistentCompositionLocalMap {}
