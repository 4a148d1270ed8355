// Stands in for Compose runtime's ProvidableCompositionLocal type under another name.
package runtime;

public interface ProvidedLocal {}
