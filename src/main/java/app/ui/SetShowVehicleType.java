/*
 * Immutable UI event holding one boolean flag; two events are equal only when their flags match.
 */
package app.ui;

public final class SetShowVehicleType implements UiEvent {
    public final boolean enabled;

    public SetShowVehicleType(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise the other object must be the same type with the
        // same flag.
        if (this != other) {
            if (other instanceof SetShowVehicleType) {
               SetShowVehicleType that = (SetShowVehicleType) other;
                if (enabled == that.enabled) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible events hash
        // differently.
        return Boolean.hashCode(enabled);
    }

    @Override
    public String toString() {
        return "SetShowVehicleType(enabled=" + enabled + ")";
    }
}
