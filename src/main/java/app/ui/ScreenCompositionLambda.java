/*
 * Two-argument callback that calls AlertDialogs.showRegionStatus with the text, enabled and
 * selected flags and action captured at construction. It uses the composer passed as the first
 * argument. The second argument is only unboxed, so a null there throws NullPointerException. The
 * forwarded flags are the captured $changed with its lowest bit set, passed through p_2.A,
 * together with the captured $$changed unchanged.
 */
package app.ui;

import kotlin.Unit;
import R.H_2;
import R.p_2;
import T2.a_2;
import T2.e_2;

public final class ScreenCompositionLambda
implements e_2 {
    public final boolean $enabled;
    public final int $changed;
    public final boolean $selected;
    public final int $$changed;
    public final a_2 $onAction;
    public final String $text;

    public ScreenCompositionLambda(final String $text, final boolean $enabled, final boolean $selected, final a_2 $onAction, final int $changed, final int $$changed) {
        this.$text = $text;
        this.$enabled = $enabled;
        this.$selected = $selected;
        this.$onAction = $onAction;
        this.$changed = $changed;
        this.$$changed = $$changed;
    }

    @Override
    public final Object g(Object object, Object object2) {
        object = (H_2)object;
        ((Integer)object2).intValue();
        object2 = this.$text;
        final boolean $enabled = this.$enabled;
        final boolean $selected = this.$selected;
        final a_2 $onAction = this.$onAction;
        final int $$changed = this.$$changed;
        final int changedFlags = p_2.A(this.$changed | 1);
        AlertDialogs.showRegionStatus((String)object2, $enabled, $selected, $onAction, (H_2)object, changedFlags, $$changed);
        return Unit.INSTANCE;
    }
}
