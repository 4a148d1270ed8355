// Stands in for Compose foundation's LazyItemScope under another name.
package app.input;

public interface LayoutScope extends androidx.compose.foundation.lazy.LazyItemScope {}
