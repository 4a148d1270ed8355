/*
 * Routes the two-argument g call, by an int type, either to one AlertDialogs composable that takes
 * the stored state and onAction, or to a button built inline through O.n0_2.e. The delegating
 * types discard the int argument's value and pass R.p_2.A(1) instead. The button types test the
 * int's low bits through S and otherwise call V. Each button gets a MenuActionRunner around
 * onAction::h with its own int code, and a third argument derived from loading flags on
 * DriverAppState. Every path returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;

public final class ScreenContentLambda implements T2.e_2 {
    /**
     * Branch selector for g; values outside 0 to 19, negatives included, reach ConnectionScaffold.
     */
    public final int type;
    /**
     * Passed unchanged to each AlertDialogs call and bound as onAction::h inside each button's
     * runner.
     */
    public final T2.c_2 onAction;
    /**
     * Read by the button branches for their loading flags and passed to each AlertDialogs call.
     */
    public final DriverAppState state;

    public ScreenContentLambda(int i, T2.c_2 onAction, DriverAppState state) {
        this.type = i;
        this.onAction = onAction;
        this.state = state;
    }

    /**
     * Sets the same three fields as the other constructor, taking the state first and i last as
     * the type.
     */
    public ScreenContentLambda(DriverAppState state, T2.c_2 onAction, int mask, int i) {
        this.type = i;
        this.state = state;
        this.onAction = onAction;
    }

    /**
     * Both fields are copied to locals once, so every branch reads the same two references.
     */
    @Override
    public final Object g(Object obj, Object obj2) {
        T2.c_2 onAction = this.onAction;
        DriverAppState state = this.state;
        switch (this.type) {
            case 0: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                // The unboxing above still throws NullPointerException for a null second argument,
                // or ClassCastException for a non-Number, though its value is dropped; the callee
                // receives R.p_2.A(1), not the incoming int.
                int i = R.p_2.A(1);
                AlertDialogs.ActionSection(state, onAction, composer, i);
                break;
            }
            case 1: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // Remembers the click handler until the action callback changes.
                    boolean changed = composer.f(onAction);
                    Object remembered = composer.P();
                    // A new runner is built only when f(onAction) returns true or P returns the
                    // R.j_2.a sentinel; it is handed to k0, and otherwise the value from P is
                    // reused.
                    if (changed || remembered == R.j_2.a) {
                        // Button types pass their own codes: type 1 uses 10, 2 uses 20, 4 uses 11,
                        // 6 uses 12, 16 uses 22 and 18 uses 21.
                        remembered = new MenuActionRunner(onAction::h, 10);
                        composer.k0(remembered);
                    }
                    kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) remembered;
                    // The third argument is false while authenticationInProgress is true. Unlike
                    // the other buttons, this label is built on each pass through b0.k_2.d, with
                    // key -1105804604 around a type-0 ButtonLabelContent over the state.
                    O.n0_2.e(actionCallback, null, !state.authenticationInProgress, null, null, null,
                            b0.k_2.d(-1105804604, new ButtonLabelContent(state, 0), composer), composer, 805306368, 506);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.f(onAction);
                    Object remembered = composer.P();
                    if (changed || remembered == R.j_2.a) {
                        remembered = new MenuActionRunner(onAction::h, 20);
                        composer.k0(remembered);
                    }
                    // Shares the authenticationInProgress check with type 1 but uses code 20 and
                    // the prebuilt AlertDialogs.authenticationButtonLabel.
                    O.n0_2.e((kotlin.jvm.functions.Function0) remembered, null, !state.authenticationInProgress, null, null, null,
                            AlertDialogs.authenticationButtonLabel, composer, 805306368, 506);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                int i = R.p_2.A(1);
                AlertDialogs.updateStatus(state, onAction, composer, i);
                break;
            }
            case 4: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.f(onAction);
                    Object remembered = composer.P();
                    if (changed || remembered == R.j_2.a) {
                        remembered = new MenuActionRunner(onAction::h, 11);
                        composer.k0(remembered);
                    }
                    // False while todaySettlementLoading is true.
                    O.n0_2.e((kotlin.jvm.functions.Function0) remembered, null, !state.todaySettlementLoading, null, null, null,
                            AlertDialogs.todaySettlementButtonLabel, composer, 805306368, 506);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                int i = R.p_2.A(1);
                AlertDialogs.DrawSearchField(state, onAction, composer, i);
                break;
            }
            case 6: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.f(onAction);
                    Object remembered = composer.P();
                    if (changed || remembered == R.j_2.a) {
                        remembered = new MenuActionRunner(onAction::h, 12);
                        composer.k0(remembered);
                    }
                    // Both loading flags must be false for this to be true; for example,
                    // driverInfoLoading false with providerDriverInfoLoading true gives false.
                    O.n0_2.e((kotlin.jvm.functions.Function0) remembered, null, !state.driverInfoLoading && !state.providerDriverInfoLoading,
                            null, null, null, AlertDialogs.driverInfoButtonLabel, composer, 805306368, 506);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                int i = R.p_2.A(1);
                AlertDialogs.renderTopBar(state, onAction, composer, i);
                break;
            }
            case 8: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                int i = R.p_2.A(1);
                AlertDialogs.ConnectionStatusPanel(state, onAction, composer, i);
                break;
            }
            case 9: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                int i = R.p_2.A(1);
                AlertDialogs.SettingsRows(state, onAction, composer, i);
                break;
            }
            case 10: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                int i = R.p_2.A(1);
                // Types 10 and 12 reach this same renderCallScreen call.
                AlertDialogs.renderCallScreen(state, onAction, composer, i);
                break;
            }
            case 11: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                int i = R.p_2.A(1);
                AlertDialogs.renderTabContent(state, onAction, composer, i);
                break;
            }
            case 12: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                int i = R.p_2.A(1);
                AlertDialogs.renderCallScreen(state, onAction, composer, i);
                break;
            }
            case 13: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                int i = R.p_2.A(1);
                AlertDialogs.showMenuPanel(state, onAction, composer, i);
                break;
            }
            case 14: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                int i = R.p_2.A(1);
                // Types 14 and 15 reach this same showRegionPicker call.
                AlertDialogs.showRegionPicker(state, onAction, composer, i);
                break;
            }
            case 15: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                int i = R.p_2.A(1);
                AlertDialogs.showRegionPicker(state, onAction, composer, i);
                break;
            }
            case 16: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.f(onAction);
                    Object remembered = composer.P();
                    if (changed || remembered == R.j_2.a) {
                        remembered = new MenuActionRunner(onAction::h, 22);
                        composer.k0(remembered);
                    }
                    // False while localDataDeletionInProgress is true.
                    O.n0_2.e((kotlin.jvm.functions.Function0) remembered, null, !state.localDataDeletionInProgress, null, null, null,
                            AlertDialogs.localDataDeletionButtonLabel, composer, 805306368, 506);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                int i = R.p_2.A(1);
                AlertDialogs.renderScaffold(state, onAction, composer, i);
                break;
            }
            case 18: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.f(onAction);
                    Object remembered = composer.P();
                    if (changed || remembered == R.j_2.a) {
                        remembered = new MenuActionRunner(onAction::h, 21);
                        composer.k0(remembered);
                    }
                    // False while noticeLoading is true.
                    O.n0_2.e((kotlin.jvm.functions.Function0) remembered, null, !state.noticeLoading, null, null, null,
                            AlertDialogs.noticeButtonLabel, composer, 805306368, 506);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                int i = R.p_2.A(1);
                AlertDialogs.showConfirmDialog(state, onAction, composer, i);
                break;
            }
            default: {
                R.H_2 composer = (R.H_2) obj;
                ((Number) obj2).intValue();
                int i = R.p_2.A(1);
                // Reached by any type not matched above, including negatives and values above 19.
                AlertDialogs.ConnectionScaffold(state, onAction, composer, i);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
