/*
 * A click callback that dispatches the order object itself as the event and returns the shared
 * unit value; OrderRowContent remembers one per order and dispatcher.
 */
package app.ui;

import app.order.Order;
import lib.core.UnitValue;
import lib.functions.ActionCallback;
import lib.functions.ActionDispatcher;

public final class OrderSelectAction implements ActionCallback {
    public final ActionDispatcher dispatcher;
    public final Order order;

    public OrderSelectAction(ActionDispatcher actionDispatcher, Order order) {
        this.dispatcher = actionDispatcher;
        this.order = order;
    }

    @Override
    public final Object call() {
        this.dispatcher.dispatch(this.order);
        return UnitValue.INSTANCE;
    }
}
