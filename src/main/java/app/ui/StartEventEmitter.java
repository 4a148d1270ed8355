/*
 * Supplies a no-argument callback that reads flags from the stored DriverAppState and sends an
 * action to the stored dispatcher through h. The action depends on both the index and the current
 * state. Each branch sends at most one action and returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class StartEventEmitter implements T2.a_2 {
    public final T2.c_2 events;
    public final int index;
    public final DriverAppState state;

    public StartEventEmitter(int i, T2.c_2 actionDispatcher, DriverAppState driverAppState) {
        this.index = i;
        this.state = driverAppState;
        this.events = actionDispatcher;
    }

    /**
     * Index 0 sends AuthenticateRequest and default sends ClearLocalData, each gated by its own
     * flag (authentication in progress, local data deletion), so a repeat call while that work
     * runs sends nothing.
     */
    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                if (!this.state.authenticationInProgress) {
                    this.events.h(AuthenticateRequest.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                // Works as a toggle: an active auto mode sends AutoModeOff, and an inactive one
                // sends OpenDialog with AUTO_START.
                if (this.state.autoModeActive) {
                    this.events.h(AutoModeOff.INSTANCE);
                } else {
                    this.events.h(new OpenDialog(DialogType.AUTO_START));
                }
                return Unit.INSTANCE;
            case 2:
                // A null member name sends MemberNameMissing and opens no dialog. Any non-null
                // name, even an empty one, opens DRIVER_INFO.
                if (this.state.authenticatedMemberName == null) {
                    this.events.h(MemberNameMissing.INSTANCE);
                } else {
                    this.events.h(new OpenDialog(DialogType.DRIVER_INFO));
                }
                return Unit.INSTANCE;
            default:
                if (!this.state.localDataDeletionInProgress) {
                    this.events.h(ClearLocalData.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
