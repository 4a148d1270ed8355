/*
 * Two-argument callback that calls AlertDialogs.DrawOptionChip with the label, weight, seed, width
 * and height captured at construction and the composer given as the first argument. The second
 * argument is unboxed and otherwise unused. The forwarded flags are the captured $changed with bit
 * 0 forced on, passed through p_2.A.
 */
package app.ui;

import kotlin.Unit;
import R.H_2;
import R.p_2;
import T2.e_2;

public final class ScreenSetupLambda
implements e_2 {
    public final int $height;
    public final int $changed;
    public final int $width;
    public final float $weight;
    public final String $label;
    public final long $seed;

    public ScreenSetupLambda(final String $label, final float $weight, final long $seed, final int $width, final int $height, final int $changed) {
        this.$label = $label;
        this.$weight = $weight;
        this.$seed = $seed;
        this.$width = $width;
        this.$height = $height;
        this.$changed = $changed;
    }

    @Override
    public final Object g(Object object, Object object2) {
        object = (H_2)object;
        ((Integer)object2).intValue();
        object2 = this.$label;
        final float $weight = this.$weight;
        final long $seed = this.$seed;
        final int $width = this.$width;
        final int $height = this.$height;
        final int changedFlags = p_2.A(this.$changed | 1);
        AlertDialogs.DrawOptionChip((String)object2, $weight, $seed, $width, $height, (H_2)object, changedFlags);
        return Unit.INSTANCE;
    }
}
