// Stands in for androidx.interpolator.view.animation.FastOutSlowInInterpolator (a lookup-table interpolator).
package interpolator;

import android.view.animation.Interpolator;

public final class FastOutSlowInInterpolator implements Interpolator {
    /** cubic-bezier(0.4, 0, 0.2, 1) sampled at 201 evenly spaced x values. */
    public static final float[] FAST_OUT_SLOW_IN = table(0.4, 0.0, 0.2, 1.0, 201);
    private final float[] values;
    private final float stepSize;

    /**
     * Unlike androidx's no-argument constructor with its built-in table, this uses any table
     * passed in; it needs two or more entries, or getInterpolation indexes out of range.
     */
    public FastOutSlowInInterpolator(float[] values) {
        this.values = values;
        this.stepSize = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) return 1f;
        if (input <= 0f) return 0f;
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float weight = (input - position * stepSize) / stepSize;
        return values[position] + weight * (values[position + 1] - values[position]);
    }

    private static float[] table(double x1, double y1, double x2, double y2, int n) {
        float[] out = new float[n];
        for (int i = 0; i < n; i++) {
            double x = (double) i / (n - 1), lo = 0, hi = 1, t = x;
            for (int k = 0; k < 40; k++) {
                t = (lo + hi) / 2;
                if (bezier(t, x1, x2) < x) lo = t; else hi = t;
            }
            out[i] = (float) bezier(t, y1, y2);
        }
        return out;
    }

    private static double bezier(double t, double p1, double p2) {
        double u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }
}
