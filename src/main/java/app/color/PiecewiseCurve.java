/*
 * Evaluates one of several piecewise transfer functions over a shared CurveParams, chosen by kind.
 * Kinds 0, 1, 4 and 5 delegate to CurveFunctions. Kinds 2 and 3 use a linear segment below the
 * breakpoint and a power segment from it upward. Kind 6 and any higher kind solve those same
 * formulas for x.
 */
package app.color;

public final class PiecewiseCurve implements Curve {
    public final int kind;

    public final CurveParams params;

    @Override
    public final double apply(double x) {
        switch (this.kind) {
            case 0: {
                CurveParams p = this.params;
                return CurveFunctions.evaluateForward(p, x);
            }
            case 1: {
                CurveParams p = this.params;
                return CurveFunctions.evaluateInverse(p, x);
            }
            case 2: {
                double scale = this.params.scale;
                double offset = this.params.offset;
                double slope = this.params.linearSlope;
                double breakpoint = this.params.breakpoint;
                double power = this.params.gamma;
                // Example with scale 1, offset 0, gamma 2, slope 0.5 and breakpoint 0.1: x = 0.5
                // gives 0.25 on the power side and x = 0.05 gives 0.025 on the linear side; x
                // equal to the breakpoint takes the power side.
                return x >= breakpoint ? Math.pow(scale * x + offset, power) : x * slope;
            }
            case 3: {
                double scale = this.params.scale;
                double offset = this.params.offset;
                double slope = this.params.linearSlope;
                double breakpoint = this.params.breakpoint;
                double inThreshold = this.params.powerOffset;
                double outThreshold = this.params.linearOffset;
                double power = this.params.gamma;
                // Same split as kind 2, but powerOffset is added to the power segment and
                // linearOffset to the linear one.
                return x >= breakpoint ? Math.pow(scale * x + offset, power) + inThreshold
                        : x * slope + outThreshold;
            }
            case 4: {
                CurveParams p = this.params;
                return CurveFunctions.evaluateForwardAlt(p, x);
            }
            case 5: {
                CurveParams p = this.params;
                return CurveFunctions.evaluateInverseAlt(p, x);
            }
            case 6: {
                double scale = this.params.scale;
                double offset = this.params.offset;
                double slope = this.params.linearSlope;
                double breakpoint = this.params.breakpoint;
                double power = this.params.gamma;
                // The threshold is the linear segment's output at the breakpoint; with the kind 2
                // example values, 0.25 maps back to 0.5 and 0.025 back to 0.05.
                return (double) x >= breakpoint * slope ? (Math.pow(x, 1.0 / power) - offset) / scale
                        : x / slope;
            }
            // Every kind above 6 lands here; the offsets are subtracted before the power or linear
            // branch is solved for x.
            default: {
                double scale = this.params.scale;
                double offset = this.params.offset;
                double slope = this.params.linearSlope;
                double breakpoint = this.params.breakpoint;
                double inThreshold = this.params.powerOffset;
                double outThreshold = this.params.linearOffset;
                double power = this.params.gamma;
                return x >= breakpoint * slope ? (Math.pow(x - inThreshold, 1.0 / power) - offset) / scale
                        : (x - outThreshold) / slope;
            }
        }
    }

    public PiecewiseCurve(CurveParams params, int kind) {
        this.kind = kind;
        this.params = params;
    }
}
