package app.ui;

import app.font.TextWeight;
import app.function.ComposeSlot;
import app.lang.UnitValue;
import app.layout.ColorPalette;
import app.layout.OutlinedButtonScope;
import app.layout.TextFormat;
import app.runtime.Composer;
import app.unit.TextUnits;
import app.widget.Texts;
import kotlin.jvm.internal.Intrinsics;

/**
 * Label slot for an outlined button. Kind 0 draws the label at 16 sp with ColorPalette.DEFAULT,
 * and any other kind draws it with strong weight.
 */
public final class ButtonLabelLambda implements ComposeSlot {
    public final int kind;
    public final String $label;

    @Override
    public final Object invoke(Object $this$OutlinedButton, Object $composer, Object $changed) {
        OutlinedButtonScope scope;
        Composer $composer2;
        int $changed2;
        switch (this.kind) {
            case 0: {
                scope = (OutlinedButtonScope)$this$OutlinedButton;
                $composer2 = (Composer)$composer;
                $changed2 = (Integer)$changed;
                // A null button scope throws here, before any text is drawn.
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                // The mask 0x11 tests bits 0 and 4. A value of 16 gives false, while 17 or 0 gives
                // true.
                if ($composer2.shouldExecute($changed2 & 1, ($changed2 & 0x11) != 16)) {
                    TextFormat a = ColorPalette.DEFAULT;
                    long fontSize = TextUnits.sp(16);
                    Texts.text(this.$label, a, 0L, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 24624, 0, 262124);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                scope = (OutlinedButtonScope)$this$OutlinedButton;
                $composer2 = (Composer)$composer;
                $changed2 = (Integer)$changed;
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                // Uses the same skip test as kind 0, so both label styles recompose under
                // identical conditions.
                if ($composer2.shouldExecute($changed2 & 1, ($changed2 & 0x11) != 16)) {
                    TextWeight weight = TextWeight.STRONG;
                    Texts.text(this.$label, null, 0L, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 1572864, 0, 262078);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    public ButtonLabelLambda(String label, int kind) {
        this.kind = kind;
        this.$label = label;
    }
}
