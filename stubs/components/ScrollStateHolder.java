// Stands in for a material3 state holder made by a composition local's default.
package components;

public final class ScrollStateHolder {
}
