/*
 * Supplies the work-start entry of a list as a three-argument item callable. d checks that the
 * item scope is not null, then draws the entry through AlertDialogs.DrawFilterSection using fixed
 * texts plus the stored spacing, icon, text size and click handler, unless composer.S rejects the
 * pass.
 */
package app.ui;

import app.orderalert.TextSize;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WorkStartItem implements T2.f_2 {
    public final float spacing;
    public final S0.P_2 icon;
    public final TextSize modifier;
    public final T2.a_2 onClick;

    public WorkStartItem(float spacing, S0.P_2 icon, TextSize modifier, T2.a_2 onClick) {
        this.spacing = spacing;
        this.icon = icon;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        w.c_2 itemScope = (w.c_2) obj;
        R.H_2 composer = (R.H_2) obj2;
        int intValue = (Integer) obj3;
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Tests the bits under 0x11. intValue 16 gives false, so only V() is called, while 0, 1,
        // 17 or 0x10 plus other bits give true.
        if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
            // Every text argument is fixed. Only spacing, icon, modifier and onClick come from the
            // instance, and 28086 is passed unchanged as the final argument.
            AlertDialogs.DrawFilterSection("-", "업무 시작\n눌러서 콜 받기", "", "", "시작", this.spacing, this.icon, this.modifier, this.onClick, composer, 28086);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
