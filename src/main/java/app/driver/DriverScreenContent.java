/*
 * Composable bodies for the driver screen, selected by kind. Kind 0 draws a Surface in the
 * palette's background color whose content is another instance of this class with kind 1. Any
 * other kind renders the call screen with the state and a dispatcher bound to the activity. Each
 * body takes a Composer and a $changed bit mask and returns UnitValue.INSTANCE.
 */
package app.driver;

import app.base.UnitValue;

import app.material.SurfaceKt;

import app.composition.Composer;
import app.composition.ComposerEmpty;

import app.functions.ActionDispatcher;
import app.functions.BinaryFunction;

import app.runtime.FunctionBase;

import app.core.FunctionReferenceAdapter;

import app.layout.ColorPalette;

import app.ui.AlertDialogs;
import app.ui.DriverAppState;

import app.compose.ComposableLambdas;

import com.galletix.driver.MainActivity;

public final class DriverScreenContent implements BinaryFunction {
    public final DriverAppState state;
    public final int kind;

    public final MainActivity activity;

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                final Composer $composer = (Composer) a;
                final Integer $changed = (Integer) b;
                // The low bits of $changed decide whether the body may be skipped: a value of 2
                // passes false as the second argument and lets the composer skip, while 0 or 3
                // pass true.
                if ($composer.shouldExecute(
                        $changed.intValue() & 1,
                        ($changed.intValue() & 3) != 2)) {
                    SurfaceKt.Surface(
                            ColorPalette.background, null, 0L, 0.0f,
                            ComposableLambdas.composableLambda(1526216541, new DriverScreenContent(state, activity, 1), $composer),
                            $composer, 12582918, 126);
                } else {
                    // Skipping keeps the group emitted earlier instead of running the body again.
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                final Composer $composer = (Composer) a;
                final Integer $changed = (Integer) b;
                if ($composer.shouldExecute(
                        $changed.intValue() & 1,
                        ($changed.intValue() & 3) != 2)) {
                    // remember the dispatch reference, recreating it when the activity changed
                    boolean changed = $composer.changed(activity);
                    Object remembered = $composer.rememberedValue();
                    // EMPTY marks a slot that holds nothing yet, so the reference is built on
                    // first composition and rebuilt only when the activity instance changes;
                    // otherwise renderCallScreen receives the same object on every recomposition.
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        remembered = new FunctionReferenceAdapter(
                                1,
                                activity,
                                MainActivity.class,
                                "dispatchIntent",
                                "dispatchIntent(Lcom/galletix/driver/home/DriverIntent;)V",
                                0,
                                0, 6);
                        // Storing the reference lets the next recomposition reuse it.
                        $composer.updateRememberedValue(remembered);
                    }
                    AlertDialogs.renderCallScreen(
                            state,
                            (ActionDispatcher) (FunctionBase) remembered,
                            $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    public DriverScreenContent(DriverAppState state, MainActivity activity, int kind) {
        this.kind = kind;
        this.state = state;
        this.activity = activity;
    }
}
