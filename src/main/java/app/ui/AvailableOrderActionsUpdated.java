/*
 * Wraps one Map as an OrderScreenAction value whose equality, hash and text form all come from
 * that map, so two instances holding equal maps compare equal.
 */
package app.ui;

import java.util.Map;

public final class AvailableOrderActionsUpdated implements OrderScreenAction {
    public final Object availableOrderActions;

    /**
     * Pass a non-null map: equals and hashCode call its methods directly, and the getter casts the
     * Object-typed field back to Map.
     */
    public AvailableOrderActionsUpdated(Map availableOrderActions) {
        this.availableOrderActions = availableOrderActions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailableOrderActionsUpdated)) {
            return false;
        }
        return this.availableOrderActions.equals(((AvailableOrderActionsUpdated) obj).availableOrderActions);
    }

    public final Map getAvailableOrderActions() {
        return (Map) this.availableOrderActions;
    }

    @Override
    public final int hashCode() {
        return this.availableOrderActions.hashCode();
    }

    @Override
    public final String toString() {
        return "AvailableOrderActionsUpdated(availableOrderActions=" + this.availableOrderActions + ")";
    }
}
