package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import app.orderalert.TextSize;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The order detail's parts: a labelled row, the fare as text, and its buttons. */
public final class ProviderComponents {
    private ProviderComponents() {}

    /** One detail line: the label, then the value in the detail text size. */
    public static void DetailRow(String label, String value, TextSize textSize, R.H_2 composer, int changed) {
        composer.startReplaceGroup(-1254867031);
        AlertDialogs.row(SizeKt.FillWholeMaxWidth, Arrangement.spacedBy(8f), (c, f) -> {
            Composer inner = (Composer) c;
            TextKt.Text(label, null, 0L, androidx.compose.ui.unit.TextUnitKt.getSp(textSize.body), new FontWeight(700), 0L, null, 0L,
                    0, false, 0, 0, null, inner, 0, 0, 262058);
            TextKt.Text(value, Modifier.Companion.then(new LayoutWeightElement(1f, true)), 0L,
                    androidx.compose.ui.unit.TextUnitKt.getSp(textSize.body), null, 0L, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 262074);
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }

    /** A fare in won with thousands separators, as the order rows show it ("12,500"). */
    public static String formatFare(long won) {
        return String.format(Locale.KOREA, "%,d", won);
    }

    /** The route button to an order's pickup or drop-off. */
    public static void NavigationButton(String label, boolean enabled, Function0 onClick, R.H_2 composer, int changed) {
        O.n0_2.d(onClick, SizeKt.FillWholeMaxWidth, enabled, null, null, null, null, AlertDialogs.label(label), composer, 0, 0);
    }

    /** One of the detail's action buttons (close, accept, confirm, cancel, complete). */
    public static void ActionButton(String label, boolean enabled, Function0 onClick, R.H_2 composer, int changed) {
        O.n0_2.b(onClick, null, enabled, null, null, null, null, null, AlertDialogs.label(label), composer, 0, 0);
    }
}
