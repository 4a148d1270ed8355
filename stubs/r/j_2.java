// Stands in for Compose foundation's ContentInViewNode (a scroll container's bring-into-view responder) under its
// short name, over the Android view that shows the container: v = the request queue (v.a, lowest priority first),
// y = a scroll is running, K0 = scroll to the queued requests and resume them, J0 = is a rectangle wholly visible.
package r;

public abstract class j_2 extends h0.n_2 {
    public final Queue v = new Queue();
    public boolean y;

    public static final class Queue {
        public final java.util.ArrayList<g_2> a = new java.util.ArrayList<>();
    }

    /** The packed int size of the container's view. */
    private long viewportSize() {
        return view == null ? 0L : ((long) view.getWidth() << 32) | (view.getHeight() & 0xffffffffL);
    }

    /** Scroll distance along one axis that brings [lo, hi] inside [0, size]. */
    private static float delta(float lo, float hi, float size) {
        if (lo >= 0 && hi <= size) return 0f;
        if (lo < 0 && hi > size) return 0f;
        return lo < 0 ? lo : Math.min(hi - size, lo);
    }

    /** Whether rect, moved by the packed float offset, fits in a viewport of the packed int size; mask bit 1 takes the view's size, bit 2 no offset. */
    public static boolean J0(j_2 node, n0.c_2 rect, long size, long offset, int mask) {
        if ((mask & 1) != 0) size = node.viewportSize();
        if ((mask & 2) != 0) offset = 0L;
        float dx = Float.intBitsToFloat((int) (offset >> 32)), dy = Float.intBitsToFloat((int) offset);
        return Math.abs(delta(rect.a + dx, rect.c + dx, (int) (size >> 32))) <= 0.5f
                && Math.abs(delta(rect.b + dy, rect.d + dy, (int) size)) <= 0.5f;
    }

    /** Runs the scroll: the newest request first, each brought into view and its caller resumed. */
    public void K0(long velocity) {
        y = true;
        try {
            while (!v.a.isEmpty()) {
                g_2 request = v.a.remove(v.a.size() - 1);
                n0.c_2 rect = request.a();
                if (rect != null && view != null) {
                    view.scrollBy((int) delta(rect.a, rect.c, view.getWidth()), (int) delta(rect.b, rect.d, view.getHeight()));
                }
                request.b.resumeWith(kotlin.Unit.INSTANCE);
            }
        } finally {
            y = false;
        }
    }
}
