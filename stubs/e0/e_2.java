// Stands in for a Compose foundation predicate under its short name; c = invoke.
package e0;

public interface e_2 {
    boolean c(Object value);
}
