// Stands in for material3's tooltip state (made by a composition local's default).
package components;

public final class TooltipHolder {
}
