// Stands in for Compose's VelocityTracker1D (one axis of a velocity tracker): keeps the last 20 samples.
package app.throttle;

public final class LongArrayList {
    private static final int HISTORY_SIZE = 20;
    private final float[] dataPoints = new float[HISTORY_SIZE];
    private final long[] times = new long[HISTORY_SIZE];
    private int index = -1;
    private int size;

    public void addDataPoint(float dataPoint, long timeMillis) {
        index = (index + 1) % HISTORY_SIZE;
        dataPoints[index] = dataPoint;
        times[index] = timeMillis;
        size = Math.min(size + 1, HISTORY_SIZE);
    }
}
