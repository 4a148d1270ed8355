// Stands in for Compose runtime's Composer under another name.
package app.composition;

public interface Composer extends androidx.compose.runtime.Composer {}
