// Stands in for a material3 popup's position provider type under its short name.
package O;

public interface z_2 {
}
