/*
 * Checks under Robolectric that StreamSession scrolls its container so that a child laid out below
 * the visible area comes into view. The test lays out a FrameLayout and its child, points a
 * session at the container, and runs Y on the child's coordinates and bounds inside runBlocking.
 * It then reads the container's scroll offsets.
 */
package app.flow2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamSessionTest {
    private static final class Node extends h0.n_2 {
        Node(View view) {
            this.view = view;
            this.q = true;
        }
    }

    @Test
    public void childBelowTheViewportIsScrolledIntoView() throws Exception {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        container.addView(child);
        // The container covers 0 to 100 vertically while the child sits at 250 to 300, fully below
        // it, so a vertical scroll is needed.
        container.layout(0, 0, 100, 100);
        child.layout(0, 250, 100, 300);

        StreamSession session = new StreamSession();
        session.view = container;
        session.q = true;
        session.r(null);
        session.responder = new r.j_2() {};
        session.responder.view = container;

        H0.j0_2 childCoordinates = new H0.j0_2(new Node(child));
        // The bounds lambda gives a 100 by 50 rectangle, the same size as the child's own 100 by
        // 50 layout.
        B0.d_2 childBounds = () -> new n0.c_2(0f, 0f, 100f, 50f);
        // runBlocking drives the suspending call to completion on the test thread, and the
        // continuation subclass hands its result straight back.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                session.Y(childCoordinates, childBounds, new L2.c_2((kotlin.coroutines.Continuation) c) {
                    @Override
                    public Object p(Object result) {
                        return result;
                    }
                }));
        // the child's bottom (300) now meets the viewport's bottom (100)
        assertEquals(200, container.getScrollY());
        // The child's width already fits the container's 0 to 100 range, so no horizontal scroll
        // is expected.
        assertEquals(0, container.getScrollX());
    }
}
