// Stands in for androidx.compose.ui.input.pointer.util.VelocityTracker1D: one axis's last 20 samples (value, time).
package app.throttle;

public final class LongArrayList {
    private final float[] values = new float[20];
    private final long[] times = new long[20];
    private int count;

    public void addDataPoint(float dataPoint, long timeMillis) {
        values[count % 20] = dataPoint;
        times[count % 20] = timeMillis;
        count++;
    }
}
