// Stands in for Compose runtime's CompositionContext type under its short name.
package R;

public interface F_2 {}
