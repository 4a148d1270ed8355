// Stands in for Compose animation-core's FloatSpringSpec: a damped spring of unit mass, settled within the visibility threshold.
package animation;

public final class SpringSpec implements FloatAnimation {
    private static final long MAX_SETTLE_MILLIS = 60_000L;

    private final float dampingRatio;
    private final float stiffness;
    private final float visibilityThreshold;

    public SpringSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    /** Displacement from the target (index 0) and velocity (index 1) after t seconds. */
    private double[] state(double t, double x0, double v0) {
        double w = Math.sqrt(stiffness);
        double z = dampingRatio;
        double x;
        double v;
        if (z > 1) {
            double root = w * Math.sqrt(z * z - 1);
            double gPlus = -z * w + root;
            double gMinus = -z * w - root;
            double b = (gMinus * x0 - v0) / (gMinus - gPlus);
            double a = x0 - b;
            x = a * Math.exp(gMinus * t) + b * Math.exp(gPlus * t);
            v = a * gMinus * Math.exp(gMinus * t) + b * gPlus * Math.exp(gPlus * t);
        } else if (z == 1) {
            double a = x0;
            double b = v0 + w * x0;
            double e = Math.exp(-w * t);
            x = (a + b * t) * e;
            v = (a + b * t) * e * -w + b * e;
        } else {
            double wd = w * Math.sqrt(1 - z * z);
            double cos = x0;
            double sin = (z * w * x0 + v0) / wd;
            double e = Math.exp(-z * w * t);
            x = e * (cos * Math.cos(wd * t) + sin * Math.sin(wd * t));
            v = x * -z * w + e * (-wd * cos * Math.sin(wd * t) + wd * sin * Math.cos(wd * t));
        }
        return new double[] {x, v};
    }

    /**
     * Unlike Compose, which estimates the duration, this checks every millisecond up to 60 s, so
     * results may differ and never exceed 60 001 ms.
     */
    @Override
    public long durationNanos(float initialValue, float targetValue, float initialVelocity) {
        // The last millisecond at which the spring is still visibly away from the target or moving.
        long last = 0L;
        for (long ms = 0; ms <= MAX_SETTLE_MILLIS; ms++) {
            double[] s = state(ms / 1000.0, initialValue - targetValue, initialVelocity);
            if (Math.abs(s[0]) > visibilityThreshold || Math.abs(s[1]) > visibilityThreshold) last = ms + 1;
        }
        return last * 1_000_000L;
    }

    @Override
    public float endVelocity(float initialValue, float targetValue, float initialVelocity) {
        return 0f;
    }

    @Override
    public float valueAt(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return (float) (targetValue + state(playTimeNanos / 1e9, initialValue - targetValue, initialVelocity)[0]);
    }

    @Override
    public float velocityAt(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return (float) state(playTimeNanos / 1e9, initialValue - targetValue, initialVelocity)[1];
    }
}
