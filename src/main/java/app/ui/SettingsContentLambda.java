/*
 * Forwards twelve stored settings values and callbacks to AlertDialogs.SettingsContent, together
 * with the R.p_2.A(1) result as the final argument. Both switch cases in g make the same call, so
 * the kind value does not change what is rendered.
 */
package app.ui;

import java.util.List;

import app.orderalert.TextSize;

import kotlin.Unit;

public final class SettingsContentLambda implements T2.e_2 {
    public final int kind;
    public final List items;
    public final boolean enabled;
    public final SettingsOptions onItemClick;
    public final TextSize modifier;
    public final boolean checked;
    public final String title;
    public final String subtitle;
    public final e0.c_2 colors;
    public final MainTab shape;
    public final T2.c_2 onSelect;
    public final T2.a_2 onDismiss;
    public final T2.c_2 onConfirm;

    /**
     * kind is stored for the switch in g. The other arguments map to fields of the same meaning,
     * except list, which becomes items.
     */
    public SettingsContentLambda(List list, boolean enabled, SettingsOptions onItemClick, TextSize modifier, boolean checked, String title, String subtitle, e0.c_2 colors, MainTab shape, T2.c_2 onSelect, T2.a_2 onDismiss, T2.c_2 onConfirm, int mask, int kind) {
        this.kind = kind;
        this.items = list;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.checked = checked;
        this.title = title;
        this.subtitle = subtitle;
        this.colors = colors;
        this.shape = shape;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object g(Object o1, Object o2) {
        // Every kind value leads to the same SettingsContent call: 0 takes the first case and
        // anything else takes the default.
        int kind = this.kind;
        R.H_2 composer = (R.H_2) o1;
        switch (kind) {
            case 0:
                {
                    ((Integer) o2).getClass();
                    int i2 = R.p_2.A(1);
                    AlertDialogs.SettingsContent(this.items, this.enabled, this.onItemClick, this.modifier, this.checked, this.title, this.subtitle, this.colors, this.shape, this.onSelect, this.onDismiss, this.onConfirm, composer, i2);
                    break;
                }
            default:
                {
                    ((Integer) o2).getClass();
                    int i3 = R.p_2.A(1);
                    AlertDialogs.SettingsContent(this.items, this.enabled, this.onItemClick, this.modifier, this.checked, this.title, this.subtitle, this.colors, this.shape, this.onSelect, this.onDismiss, this.onConfirm, composer, i3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
