// Stands in for Compose foundation's LazyItemScope under its short name.
package w;

public interface c_2 extends androidx.compose.foundation.lazy.LazyItemScope {}
