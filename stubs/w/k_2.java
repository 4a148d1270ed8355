// Stands in for Compose foundation's LazyListScope type under its short name.
package w;

public interface k_2 extends androidx.compose.foundation.lazy.LazyListScope {}
