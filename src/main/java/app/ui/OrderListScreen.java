/*
 * Lays out one order as a single clickable row inside a replace group. All cells share one font
 * size taken from the list text setting. Pickup and drop-off split the leftover width, while
 * distance, vehicle and fare keep their natural width.
 */
package app.ui;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import app.orderalert.TextSize;
import kotlin.Unit;

/** One order row of the list: distance, pickup, drop-off, vehicle type and fare; a click opens the order. */
public final class OrderListScreen {
    private OrderListScreen() {}

    public static void orderRow(String distance, String start, String end, String vehicle, String fare, float spacing,
            Object padding, TextSize textSize, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
        composer.startReplaceGroup(-1404312046);
        long size = TextUnitKt.getSp(textSize.body);
        // The click sits on the padded full-width row, so tapping any cell or gap opens the order.
        Modifier row = ClickableKt.clickable(PaddingKt.padding(SizeKt.FillWholeMaxWidth, 12f, spacing), true, onClick);
        AlertDialogs.row(row, Arrangement.spacedBy(spacing), (c, f) -> {
            Composer inner = (Composer) c;
            cell(distance, null, size, inner);
            // Equal weights give pickup and drop-off half each of the space the other cells leave.
            cell(start, Modifier.Companion.then(new LayoutWeightElement(1f, true)), size, inner);
            cell(end, Modifier.Companion.then(new LayoutWeightElement(1f, true)), size, inner);
            // An empty vehicle string drops the cell, so no blank gap is spaced into the row.
            if (!vehicle.isEmpty()) cell(vehicle, null, size, inner);
            cell(fare, null, size, inner);
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }

    private static void cell(String text, Modifier modifier, long size, Composer composer) {
        TextKt.Text(text, modifier, 0L, size, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 245742);
    }
}
