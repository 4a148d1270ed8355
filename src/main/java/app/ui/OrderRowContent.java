/*
 * Renders one order, chosen by index from items, as a list row: its fields become display strings
 * and a remembered click callback before OrderListScreen.orderRow is called. weight, padding and
 * textSize pass through unchanged, while showMemo decides whether the vehicle type is shown.
 * Change flags and the single replace group follow the same composer protocol as OrderItemContent.
 */
package app.ui;

import app.input.LayoutScope;
import app.order.Order;
import app.orderalert.TextSize;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import lib.core.UnitValue;
import lib.functions.ActionCallback;
import lib.functions.ActionDispatcher;
import lib.functions.ComposableLambda4;
import lib.jvm.NullChecks;
import lib.runtime.Composer;
import lib.runtime.ComposerEmpty;
import lib.style.ContentPadding;

public final class OrderRowContent implements ComposableLambda4 {
    public final List items;
    public final float weight;
    public final ContentPadding padding;
    public final TextSize textSize;
    public final ActionDispatcher dispatcher;
    /**
     * When false, the vehicle type slot gets an empty string.
     */
    public final boolean showMemo;

    public OrderRowContent(List list, float f, ContentPadding contentPadding, TextSize textSize, ActionDispatcher actionDispatcher, boolean z) {
        this.items = list;
        this.weight = f;
        this.padding = contentPadding;
        this.textSize = textSize;
        this.dispatcher = actionDispatcher;
        this.showMemo = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LayoutScope scope = (LayoutScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        // Bits 2 and 4 for scope and 16 and 32 for the index are filled only when the caller left
        // them unset; execution is skipped when the masked bits equal 146.
        if ((iIntValue2 & 6) == 0) {
            iIntValue2 |= composer.changed(scope) ? 4 : 2;
        }
        if ((iIntValue2 & 48) == 0) {
            iIntValue2 |= composer.changedInt(iIntValue) ? 32 : 16;
        }
        if (composer.shouldExecute(iIntValue2 & 1, (iIntValue2 & 0x93) != 146)) {
            Order order = (Order) this.items.get(iIntValue);
            composer.startReplaceGroup(913074611);
            Number numberDistanceKm = order.distanceKm;
            // Distance with one decimal and a k suffix, e.g. 12.34 becomes "12.3k"; null shows
            // "-".
            String strFormat = numberDistanceKm != null ? String.format(Locale.KOREA, "%.1fk", Arrays.copyOf(new Object[]{Double.valueOf(numberDistanceKm.doubleValue())}, 1)) : "-";
            String startShort = order.startShort;
            // Short addresses are preferred over full ones, and "-" is used when both are null.
            String startFull = startShort != null ? startShort : order.startFull;
            String str = startFull != null ? startFull : "-";
            String endShort = order.endShort;
            String endFull = endShort != null ? endShort : order.endFull;
            String str2 = endFull != null ? endFull : "-";
            String vehicleType = order.vehicleType;
            if (!this.showMemo) {
                vehicleType = null;
            }
            String str3 = vehicleType == null ? "" : vehicleType;
            Number fare = order.fare;
            String string = "-";
            // The fare is cut to a whole number and grouped for the Korean locale, e.g. 15000
            // becomes "15,000"; a null fare stays "-".
            if (fare != null) {
                long jLongValue = fare.longValue();
                string = NumberFormat.getNumberInstance(Locale.KOREA).format(jLongValue);
                NullChecks.checkValue(string, "format(...)");
            }
            ActionDispatcher actionDispatcher = this.dispatcher;
            // The click callback is rebuilt only when the dispatcher or the order changed or
            // nothing is remembered yet, so recompositions otherwise reuse the same
            // OrderSelectAction.
            boolean zChanged = composer.changed(actionDispatcher) | composer.changedInstance(order);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == ComposerEmpty.EMPTY) {
                objRememberedValue = new OrderSelectAction(actionDispatcher, order);
                composer.updateRememberedValue(objRememberedValue);
            }
            ActionCallback actionCallback = (ActionCallback) objRememberedValue;
            OrderListScreen.orderRow(strFormat, str, str2, str3, string, this.weight, this.padding, this.textSize, actionCallback, composer, 0);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
