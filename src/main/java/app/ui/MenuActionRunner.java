/*
 * Turns a numeric menu action id into one UI event and sends it through the dispatcher, acting as
 * a click callback. The id is fixed at construction, so each menu entry holds its own runner, and
 * every call dispatches exactly one event and returns the shared unit value. Ids 1 to 3 forward
 * order actions; others open dialogs, change list settings or ask for screens.
 */
package app.ui;

import app.confirm.OrderAction;
import lib.core.UnitValue;
import lib.functions.ActionCallback;
import lib.functions.ActionDispatcher;

public final class MenuActionRunner implements ActionCallback {
    /**
     * Selects the switch case in call, so one runner always sends the same event.
     */
    public final int actionId;
    public final ActionDispatcher dispatcher;

    public MenuActionRunner(ActionDispatcher actionDispatcher, int i) {
        this.actionId = i;
        this.dispatcher = actionDispatcher;
    }

    /**
     * Performs one dispatch and returns UnitValue.INSTANCE whatever the id, so callers get no data
     * back.
     */
    @Override
    public final Object call() {
        // Ids 0, 4, 5, 7, 9, 13, 15 to 18 and 20 dispatch NoOpEvent. Any id outside 0 to 28
        // reaches default, so the numbering must match the ids given when runners are created.
        switch (this.actionId) {
            case 0:
                this.dispatcher.dispatch(NoOpEvent.INSTANCE);
                break;
            // Ids 1 to 3 pass the OrderAction constants themselves as events, not wrapper objects.
            case 1:
                this.dispatcher.dispatch(OrderAction.ACCEPT);
                break;
            case 2:
                this.dispatcher.dispatch(OrderAction.CONFIRM);
                break;
            case 3:
                this.dispatcher.dispatch(OrderAction.COMPLETE);
                break;
            case 4:
                this.dispatcher.dispatch(NoOpEvent.INSTANCE);
                break;
            case 5:
                this.dispatcher.dispatch(NoOpEvent.INSTANCE);
                break;
            // Id 6 sends a MessageEvent built with null as its argument.
            case 6:
                this.dispatcher.dispatch(new MessageEvent(null));
                break;
            case 7:
                this.dispatcher.dispatch(NoOpEvent.INSTANCE);
                break;
            case 8:
                this.dispatcher.dispatch(ShowHelpEvent.INSTANCE);
                break;
            case 9:
                this.dispatcher.dispatch(NoOpEvent.INSTANCE);
                break;
            case 10:
                this.dispatcher.dispatch(ResetConnection.INSTANCE);
                break;
            // Ids 11, 12 and 21 share the OpenDialog event and differ only in the DialogType
            // passed.
            case 11:
                this.dispatcher.dispatch(new OpenDialog(DialogType.TODAY_SETTLEMENT));
                break;
            case 12:
                this.dispatcher.dispatch(new OpenDialog(DialogType.DRIVER_INFO));
                break;
            case 13:
                this.dispatcher.dispatch(NoOpEvent.INSTANCE);
                break;
            case 14:
                this.dispatcher.dispatch(ShowMapEvent.INSTANCE);
                break;
            case 15:
                this.dispatcher.dispatch(NoOpEvent.INSTANCE);
                break;
            case 16:
                this.dispatcher.dispatch(NoOpEvent.INSTANCE);
                break;
            case 17:
                this.dispatcher.dispatch(NoOpEvent.INSTANCE);
                break;
            case 18:
                this.dispatcher.dispatch(NoOpEvent.INSTANCE);
                break;
            case 19:
                this.dispatcher.dispatch(ShowAttestEvent.INSTANCE);
                break;
            case 20:
                this.dispatcher.dispatch(NoOpEvent.INSTANCE);
                break;
            case 21:
                this.dispatcher.dispatch(new OpenDialog(DialogType.MENU_NOTICE));
                break;
            case 22:
                this.dispatcher.dispatch(ClearLocalData.INSTANCE);
                break;
            case 23:
                this.dispatcher.dispatch(ShowAboutEvent.INSTANCE);
                break;
            case 24:
                this.dispatcher.dispatch(ShowLocationEvent.INSTANCE);
                break;
            // Id 25 always sets SPLIT; no id in this switch selects another OrderCombineMode.
            case 25:
                this.dispatcher.dispatch(new SetOrderListLayout(OrderCombineMode.SPLIT));
                break;
            // Ids 26 and 27 form an on and off pair for showing the vehicle type.
            case 26:
                this.dispatcher.dispatch(new SetShowVehicleType(true));
                break;
            case 27:
                this.dispatcher.dispatch(new SetShowVehicleType(false));
                break;
            // Id 28 switches via orders on; its off counterpart is the default branch below.
            case 28:
                this.dispatcher.dispatch(new IncludeViaOrdersAction(true));
                break;
            // Catches 29 and every other id, negative ones included, and sends
            // IncludeViaOrdersAction(false), so an unexpected id switches via orders off rather
            // than failing.
            default:
                this.dispatcher.dispatch(new IncludeViaOrdersAction(false));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
