// Stands in for a material3 popup's state type under its short name.
package O;

public interface r0_2 {
}
