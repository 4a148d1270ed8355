/*
 * Composes both labels in one activity through the same call on O.n0_2, differing only in the
 * ButtonLabelLambda text and kind. It then finds each label's TextView by its text and reads its
 * size and weight.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import com.galletix.driver.StartMain;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The outlined button's two label styles: kind 0 at 16 sp in normal weight, any other kind in strong weight. */
@RunWith(RobolectricTestRunner.class)
public class ButtonLabelStyleTest {
    @Test
    public void plainLabelIs16SpAndStrongLabelIsBold() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Function0<Unit> onClick = () -> Unit.INSTANCE;
        // Both calls share one composition, so both labels are on screen together and each lookup
        // below must match by its own text.
        ComponentActivityKt.setContent(activity, null, (Function2<Object, Object, Object>) (composer, changed) -> {
            O.n0_2.e(onClick, null, true, null, null, null, new ButtonLabelLambda("확인", 0), (Composer) composer, 0, 0);
            O.n0_2.e(onClick, null, true, null, null, null, new ButtonLabelLambda("취소", 1), (Composer) composer, 0, 0);
            return Unit.INSTANCE;
        });
        View root = activity.findViewById(android.R.id.content);
        // Sizes in sp are multiplied by scaledDensity, so 16 sp at a scaledDensity of 2 would be
        // 32 px; the 0.01 tolerance absorbs float rounding.
        float scaledDensity = activity.getResources().getDisplayMetrics().scaledDensity;

        TextView plain = StartMain.find(root, "확인");
        assertNotNull(plain);
        assertEquals(16f * scaledDensity, plain.getTextSize(), 0.01f);
        assertFalse(bold(plain));

        TextView strong = StartMain.find(root, "취소");
        assertNotNull(strong);
        assertTrue(bold(strong));
    }

    private static boolean bold(TextView t) {
        // Counts a label as bold when its typeface carries the BOLD style bit or when its paint
        // draws fake bold, since either gives a heavy label.
        return (t.getTypeface() != null && (t.getTypeface().getStyle() & Typeface.BOLD) != 0) || t.getPaint().isFakeBoldText();
    }
}
