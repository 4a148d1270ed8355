package app.ui;

import app.function.ActionCallback;
import app.function.ActionDispatcher;
import app.lang.UnitValue;

/**
 * Click callback. Kinds 0 and 1 pass placeName straight to the dispatcher, while any other kind
 * wraps it in ListDestinationPlacesAction first.
 */
public final class ActionInvoker implements ActionCallback {
    public final int kind;
    public final ActionDispatcher $onAction;
    public final String $placeName;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.$onAction.invoke(this.$placeName);
                return UnitValue.INSTANCE;
            }
            case 1: {
                this.$onAction.invoke(this.$placeName);
                return UnitValue.INSTANCE;
            }
            default:
        }
        // The wrapping constructor throws if placeName is null. Kinds 0 and 1 pass null through.
        ListDestinationPlacesAction action = new ListDestinationPlacesAction(this.$placeName);
        this.$onAction.invoke(action);
        return UnitValue.INSTANCE;
    }

    public ActionInvoker(ActionDispatcher onAction, String placeName, int kind) {
        this.kind = kind;
        this.$onAction = onAction;
        this.$placeName = placeName;
    }
}
