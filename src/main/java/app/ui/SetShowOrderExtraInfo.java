/*
 * Carries one on/off flag as an AppAction whose equality, hash and text depend only on that flag.
 */
package app.ui;

public final class SetShowOrderExtraInfo implements AppAction {
    public final boolean enabled;

    public SetShowOrderExtraInfo(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetShowOrderExtraInfo)) {
            return false;
        }
        return this.enabled == ((SetShowOrderExtraInfo) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible actions
        // always hash differently.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "SetShowOrderExtraInfo(enabled=" + this.enabled + ")";
    }
}
