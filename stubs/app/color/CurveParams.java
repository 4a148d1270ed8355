// Stands in for androidx.compose.ui.graphics.colorspace.TransferParameters (g, a, b, c, d, e, f under readable names).
package app.color;

public final class CurveParams {
    public final double gamma, scale, offset, linearSlope, breakpoint, powerOffset, linearOffset;

    public CurveParams(double gamma, double scale, double offset, double linearSlope, double breakpoint, double powerOffset, double linearOffset) {
        this.gamma = gamma;
        this.scale = scale;
        this.offset = offset;
        this.linearSlope = linearSlope;
        this.breakpoint = breakpoint;
        this.powerOffset = powerOffset;
        this.linearOffset = linearOffset;
    }
}
