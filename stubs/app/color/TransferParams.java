// Stands in for androidx.compose.ui.graphics.colorspace.Rgb's transfer parts: curves and the scale and shift around them.
package app.color;

public final class TransferParams {
    public final Curve forwardCurve;
    public final Curve inverseCurve;
    public final double scale;
    public final double shift;

    public TransferParams(Curve forwardCurve, Curve inverseCurve, double scale, double shift) {
        this.forwardCurve = forwardCurve;
        this.inverseCurve = inverseCurve;
        this.scale = scale;
        this.shift = shift;
    }
}
