/*
 * Applies a power law to inputs clamped at zero: mode 0 raises to 1/exponent and any other mode
 * raises to exponent, so with exponent 2, 0.25 maps to 0.5 in mode 0 and to 0.0625 otherwise.
 */
package app.color;

public final class PowerCurve implements Curve {

    public final int mode;
    public final double exponent;

    @Override
    public final double apply(double x) {
        switch (mode) {
            case 0: {
                double t = x < 0.0 ? 0.0 : x;
                return Math.pow(t, 1.0 / exponent);
            }
            default: {
                double t = x < 0.0 ? 0.0 : x;
                return Math.pow(t, exponent);
            }
        }
    }

    public PowerCurve(int mode, double exponent) {
        this.mode = mode;
        this.exponent = exponent;
    }
}
