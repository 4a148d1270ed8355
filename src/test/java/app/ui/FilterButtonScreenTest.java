/*
 * The content is built from a snapshot state read inside the composition. A click runs a handler
 * that counts itself and writes a new kind, and after the main looper runs, the first label is
 * expected to be gone and a second one shown.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.galletix.driver.StartMain;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen drawn with the project's button label content: its text is on screen, its button clicks, and a state change redraws it. */
@RunWith(RobolectricTestRunner.class)
public class FilterButtonScreenTest {
    @Test
    public void labelIsShownClickRunsHandlerAndStateChangeRedraws() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Reading this state in the content lambda subscribes the composition to it, so the
        // handler's setValue(2) schedules a redraw; the value is boxed, hence the Integer cast
        // below.
        MutableState<Object> kind = SnapshotStateKt.mutableStateOf(0);
        int[] clicks = {0};
        Function0<Unit> onClick = () -> {
            clicks[0]++;
            kind.setValue(2);
            return Unit.INSTANCE;
        };
        ComponentActivityKt.setContent(activity, null, (Function2<Object, Object, Object>) (composer, changed) -> {
            O.n0_2.e(onClick, null, true, null, null, null, new FilterButtonContent((Integer) kind.getValue()), (Composer) composer, 0, 0);
            return Unit.INSTANCE;
        });
        View root = activity.findViewById(android.R.id.content);

        TextView label = StartMain.find(root, "취소 요청");
        assertNotNull(label);
        StartMain.clickable(label).performClick();
        assertEquals(1, clicks[0]);

        // The redraw after the state write is run from the main looper, so the looper must be
        // idled before the new content can be found.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(StartMain.find(root, "취소 요청"));
        assertNotNull(StartMain.find(root, "지역 선택"));
    }
}
