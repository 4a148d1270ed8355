// Stands in for the PQ and HLG transfer functions of androidx.compose.ui.graphics.colorspace (as skcms defines them).
package app.color;

public final class CurveFunctions {
    /** PQ: (max(a + b x^c, 0) / (d + e x^c))^f; the same form serves both directions with their own parameters. */
    public static double evaluateForward(CurveParams p, double x) {
        double s = Math.signum(x), xc = Math.pow(Math.abs(x), p.linearSlope);
        return s * Math.pow(Math.max(p.scale + p.offset * xc, 0) / (p.breakpoint + p.powerOffset * xc), p.linearOffset);
    }

    public static double evaluateInverse(CurveParams p, double x) {
        return evaluateForward(p, x);
    }

    /** HLG signal to linear: R = a, G = b, then c, d, e, and K = f + 1. */
    public static double evaluateForwardAlt(CurveParams p, double x) {
        double s = Math.signum(x), v = Math.abs(x);
        double y = v * p.scale <= 1 ? Math.pow(v * p.scale, p.offset) : Math.exp((v - p.powerOffset) * p.linearSlope) + p.breakpoint;
        return s * y * (p.linearOffset + 1);
    }

    /** HLG linear to signal, the inverse of evaluateForwardAlt. */
    public static double evaluateInverseAlt(CurveParams p, double x) {
        double s = Math.signum(x), v = Math.abs(x) / (p.linearOffset + 1);
        double y = v <= 1 ? Math.pow(v, 1 / p.offset) / p.scale : Math.log(v - p.breakpoint) / p.linearSlope + p.powerOffset;
        return s * y;
    }
}
