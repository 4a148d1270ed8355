/*
 * Deferred action that, when invoked, builds a settings event from a stored int and hands it to
 * the dispatcher. The variant picks the event type. Variant 0 and any unlisted number give
 * SetTrackingDurationSeconds, and 1 and 3 give SetSimultaneousOrderLimit. Variant 2 gives
 * SetSavedDestinationPlace, with an empty string as its second argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingActionCallback implements Function0, T2.a_2 {
    public final int variant;
    public final Function1 dispatcher;
    /**
     * Whatever its name suggests, this int becomes the payload of whichever event the variant
     * picks, for example the order limit for variant 1.
     */
    public final int durationSeconds;

    /**
     * The argument order is value, then variant, then dispatcher.
     */
    public SettingActionCallback(int durationSeconds, int variant, Function1 dispatcher) {
        this.variant = variant;
        this.dispatcher = dispatcher;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public final Object a() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh event. For the tracking and limit variants, repeated calls
        // therefore dispatch separate events that are equal by value.
        switch (variant) {
            case 0: {
                SetTrackingDurationSeconds action = new SetTrackingDurationSeconds(durationSeconds);
                dispatcher.invoke(action);
                break;
            }
            case 1: {
                SetSimultaneousOrderLimit action = new SetSimultaneousOrderLimit(durationSeconds);
                dispatcher.invoke(action);
                break;
            }
            case 2: {
                SetSavedDestinationPlace action = new SetSavedDestinationPlace(durationSeconds, "");
                dispatcher.invoke(action);
                break;
            }
            case 3: {
                SetSimultaneousOrderLimit action = new SetSimultaneousOrderLimit(durationSeconds);
                dispatcher.invoke(action);
                break;
            }
            default: {
                SetTrackingDurationSeconds action = new SetTrackingDurationSeconds(durationSeconds);
                dispatcher.invoke(action);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
