// Stands in for a Compose colors holder under its short name; the settings content only hands it on.
package e0;

public final class c_2 {
}
