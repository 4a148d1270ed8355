package app.ui;

import app.function.ActionCallback;
import app.function.BinaryFunction;
import app.lang.UnitValue;
import app.runtime.Composer;
import app.runtime.ComposerKt;

/**
 * Restart callback that re-invokes AlertDialogs.LabeledButton with the captured title, enabled and
 * selected states, style and click handler.
 */
public final class SettingsSectionLambda implements BinaryFunction {
    public final String $title;
    public final boolean $primaryEnabled;
    public final boolean $selected;
    public final int $style;
    public final ActionCallback $onClick;
    public final int $changed;
    public final int $changed1;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer)$composer;
        ((Integer) $changed).intValue();
        // Bit 1 is OR-ed only into $changed before updateChangedFlags. $changed1 is passed through
        // as captured, and the Integer argument is ignored.
        AlertDialogs.LabeledButton(this.$title, this.$primaryEnabled, this.$selected, this.$style, this.$onClick, composer, ComposerKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return UnitValue.INSTANCE;
    }

    public SettingsSectionLambda(String title, boolean primaryEnabled, boolean selected, int style, ActionCallback onClick, int changed, int changed1) {
        this.$title = title;
        this.$primaryEnabled = primaryEnabled;
        this.$selected = selected;
        this.$style = style;
        this.$onClick = onClick;
        this.$changed = changed;
        this.$changed1 = changed1;
    }
}
