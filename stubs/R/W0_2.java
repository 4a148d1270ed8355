// Stands in for Compose runtime's CompositionLocal type under its short name.
package R;

public interface W0_2 {}
