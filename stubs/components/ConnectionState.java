// Stands in for a material3 holder of a ToggleableState value (On).
package components;

public final class ConnectionState {
    public static final toggle.ToggleState connected = toggle.ToggleState.On;
}
