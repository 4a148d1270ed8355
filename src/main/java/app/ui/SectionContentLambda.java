package app.ui;

import app.function.ActionCallback;
import app.function.BinaryFunction;
import app.lang.UnitValue;
import app.runtime.Composer;
import app.runtime.ComposerKt;

/**
 * Restart callback that re-invokes AlertDialogs.showActionButton with the label, visibility,
 * button and flags captured at construction.
 */
public final class SectionContentLambda implements BinaryFunction {
    public final String $actionLabel;
    public final boolean $actionVisible;
    public final ActionCallback $actionButton;
    public final int $changed;
    public final int $changed1;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer)$composer;
        ((Integer) $changed).intValue();
        // Only $changed gets bit 1 and passes through updateChangedFlags. $changed1 is forwarded
        // unchanged.
        AlertDialogs.showActionButton(this.$actionLabel, this.$actionVisible, this.$actionButton, composer, ComposerKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return UnitValue.INSTANCE;
    }

    public SectionContentLambda(String actionLabel, boolean actionVisible, ActionCallback actionButton, int changed, int changed1) {
        this.$actionLabel = actionLabel;
        this.$actionVisible = actionVisible;
        this.$actionButton = actionButton;
        this.$changed = changed;
        this.$changed1 = changed1;
    }
}
