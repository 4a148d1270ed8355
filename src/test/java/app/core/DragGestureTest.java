/*
 * Queues a full pointer sequence into a GestureScope, then runs the drag loop on a background
 * coroutine. The test thread polls the recorded callbacks for up to five seconds and then cancels
 * the loop. It checks that movement inside the slop is ignored and that deltas are reported from
 * the start point on.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.geometry.Offset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import org.junit.Test;
import pointer.GestureScope;
import pointer.PointerChange;
import pointer.PointerEvent;

public class DragGestureTest {
    private static PointerEvent at(float x, boolean pressed) {
        return new PointerEvent(Collections.singletonList(new PointerChange(1L, Offset.of(x, 0f), pressed)));
    }

    @Test
    public void dragPastTheSlopReportsStartMovesAndStop() throws Exception {
        // Callbacks arrive on a Default-dispatcher thread while the test thread polls, so the list
        // is synchronized.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        DragObserver observer = new DragObserver() {
            public void onDown() { calls.add("down"); }
            public void onUp() { calls.add("up"); }
            public void onStart(long p) { calls.add("start " + Offset.x(p)); }
            public void onDrag(long d) { calls.add("drag " + Offset.x(d)); }
            public void onStop() { calls.add("stop"); }
            public void onCancel() { calls.add("cancel"); }
        };
        GestureScope scope = new GestureScope();
        scope.send(at(0f, true));
        // 3 px is still inside the slop, so no drag starts yet.
        scope.send(at(3f, true));
        scope.send(at(20f, true));
        // 25 - 20 gives the 5 px drag.
        scope.send(at(25f, true));
        // Releasing the pointer ends the drag with stop. The expected list has no down or up
        // entries.
        scope.send(at(25f, false));
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (s, c) -> LoadAllCoroutineKt.loadAllCoroutine(scope, observer, c));
        long until = System.currentTimeMillis() + 5000;
        while (calls.size() < 4 && System.currentTimeMillis() < until) Thread.sleep(10);
        // The loop may keep waiting for more events, so it is cancelled explicitly.
        job.cancel(null);
        // 20 px crosses the 8 px slop 12 px past it
        assertEquals(List.of("start 20.0", "drag 12.0", "drag 5.0", "stop"), new ArrayList<>(calls));
    }
}
