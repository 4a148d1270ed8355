// Stands in for Compose runtime's CompositionLocal type under another name.
package runtime;

public interface CompositionLocalKey {}
