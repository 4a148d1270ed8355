// Stands in for androidx.compose.ui.input.pointer.util.VelocityTracker under its short name (a = addPosition):
// keeps the last 20 samples and answers the velocity over them (px per second, packed as an Offset).
package C0;

public final class b_2 {
    private final long[] times = new long[20];
    private final long[] positions = new long[20];
    private int count;

    public void a(long timeMillis, long position) {
        times[count % 20] = timeMillis;
        positions[count % 20] = position;
        count++;
    }

    public long velocity() {
        if (count < 2) return 0L;
        int last = (count - 1) % 20, first = (count - Math.min(count, 20)) % 20;
        float dt = (times[last] - times[first]) / 1000f;
        if (dt <= 0) return 0L;
        long d = androidx.compose.ui.geometry.Offset.minus(positions[last], positions[first]);
        return androidx.compose.ui.geometry.Offset.of(androidx.compose.ui.geometry.Offset.x(d) / dt, androidx.compose.ui.geometry.Offset.y(d) / dt);
    }
}
