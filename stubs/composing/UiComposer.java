// Stands in for Compose runtime's Composer under another name.
package composing;

public interface UiComposer extends androidx.compose.runtime.Composer {}
