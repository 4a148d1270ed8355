/*
 * Sets the window's keep-screen-on flag from a DriverAppState snapshot: startup in progress forces
 * it on, and otherwise the connection state decides.
 */
package app.driver;

import android.view.WindowManager;

import app.ui.ConnectionState;
import app.ui.DriverAppState;

import com.galletix.driver.MainActivity;

import app.util.CloseUtils;

import app.scope.CollectionScope;

import app.base.UnitValue;

import app.collections.ArrayUtils;

import app.continuation.ContinuationInterceptor;

import app.coroutines.SuspendLambda;

import app.functions.BinaryFunction;

import app.runtime.Intrinsics;

/**
 * Sets or clears FLAG_KEEP_SCREEN_ON from the driver state. Each invoke builds a fresh instance
 * holding state and activity, and the body never suspends.
 */
public final class KeepScreenOnCoroutine extends SuspendLambda implements BinaryFunction {
    public final DriverAppState state;

    public final MainActivity activity;

    @Override
    public final Object invokeSuspend(Object object) {
        // The resume value goes through CloseUtils.throwOnFailure before any window change is
        // made.
        CloseUtils.throwOnFailure(object);
        // While startup is in progress, the flag is set whatever the connection state is.
        if (this.state.startupInProgress) {
            this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            ConnectionState currentState = this.state.connectionState;
            // A null connectionState fails here instead of being treated as disconnected.
            Intrinsics.checkNotNullParameter(currentState, "state");
            // CONNECTING, CONNECTED and RECONNECTING keep the screen on; any other state clears
            // the flag, so the screen may sleep once the connection ends.
            if (ArrayUtils.asList(new ConnectionState[]{
                    ConnectionState.CONNECTING,
                    ConnectionState.CONNECTED,
                    ConnectionState.RECONNECTING
            }).contains(currentState)) this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            else this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The returned value comes straight from the new instance's body, so it is
        // UnitValue.INSTANCE.
        return ((KeepScreenOnCoroutine) (Object) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ContinuationInterceptor create(ContinuationInterceptor completion, Object value) {
        // The value argument is ignored; only state, activity and the completion carry over to the
        // new instance.
        return new KeepScreenOnCoroutine(this.state, this.activity, completion);
    }

    public KeepScreenOnCoroutine(DriverAppState state, MainActivity activity, ContinuationInterceptor completion) {
        super(2, completion);
        this.state = state;
        this.activity = activity;
    }


}
