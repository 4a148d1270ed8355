package app.ui;

import app.order.Order;

/** The screen's one event sink; a bare order (a row's click) becomes its selection. */
final class ScreenDispatcher implements T2.c_2 {
    final kotlin.jvm.functions.Function1 target;

    ScreenDispatcher(kotlin.jvm.functions.Function1 target) {
        this.target = target;
    }

    @Override
    public Object h(Object event) {
        return target.invoke(event instanceof Order ? new SelectOrder(((Order) event).id) : event);
    }

    /** The same sink under the list pieces' function names. */
    final ListDispatcher forLists = new ListDispatcher();

    final class ListDispatcher implements app.functions.ActionDispatcher, app.function.ActionDispatcher, lib.functions.ActionDispatcher {
        @Override
        public Object dispatch(Object event) {
            return h(event);
        }

        @Override
        public Object invoke(Object event) {
            return h(event);
        }
    }
}
