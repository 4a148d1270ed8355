/*
 * Asks for the order list to use a given OrderCombineMode, as a value equal to another exactly
 * when both carry the same mode.
 */
package app.ui;

public final class SetOrderListLayout implements AppAction {
    public final OrderCombineMode value;

    public SetOrderListLayout(OrderCombineMode value) {
        this.value = value;
    }

    public final OrderCombineMode getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetOrderListLayout)) {
            return false;
        }
        // Enum constants are singletons, so == gives the same result as equals.
        return this.value == ((SetOrderListLayout) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "SetOrderListLayout(value=" + this.value + ")";
    }
}
