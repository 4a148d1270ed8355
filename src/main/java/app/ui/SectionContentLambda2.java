/*
 * Renders one order-list section by handing its orders to AlertDialogs.OrderList. The list scrolls
 * only when the section is expanded and count is 0. A list state from w.s_2.a is obtained on each
 * rendered pass, and the two callbacks and arrangement are forwarded unchanged.
 */
package app.ui;

import java.util.List;

import app.orderalert.TextSize;

import kotlin.Unit;

public final class SectionContentLambda2 implements T2.e_2 {
    public final OrderListSection section;
    public final boolean expanded;
    public final int count;
    public final TextSize modifier;
    public final boolean enabled;
    public final T2.a_2 onClick;
    public final T2.c_2 onLongClick;

    public SectionContentLambda2(OrderListSection section, boolean expanded, int count, TextSize modifier, boolean enabled, T2.a_2 onClick, T2.c_2 onLongClick) {
        this.section = section;
        this.expanded = expanded;
        this.count = count;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object g(Object o1, Object o2) {
        boolean scrollable;
        R.H_2 composer = (R.H_2) o1;
        int intValue = (Integer) o2;
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            List orders = this.section.orders;
            // For example, expanded true with count 2 gives false, as does expanded false with
            // count 0.
            if (this.expanded && this.count == 0) {
                scrollable = true;
            } else {
                scrollable = false;
            }
            w.q_2 listState = w.s_2.a(composer);
            u.u_2 arrangement = app.layout.T_2.c;
            // The fixed final argument 12582912 is passed through as is.
            AlertDialogs.OrderList(orders, scrollable, this.modifier, this.enabled, listState, this.onClick, this.onLongClick, arrangement, composer, 12582912);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
