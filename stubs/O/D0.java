// Stands in for a material3 popup's properties type under its short name.
package O;

public interface D0 {
}
