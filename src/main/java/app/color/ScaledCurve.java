/*
 * Curve view of a TransferParams owner that composes its forward or inverse curve with
 * CloseUtils.scaleAndOffset. Mode 0 applies the forward curve and then scaleAndOffset. Any other
 * mode scales the input first and then applies the inverse curve, which reverses MappedCurve's
 * mode numbering.
 */
package app.color;

import app.util.CloseUtils;

public final class ScaledCurve implements Curve {

    public final int mode;

    public final TransferParams owner;

    @Override
    public final double apply(double x) {
        if (ScaledCurve.this.mode != 0) {
            TransferParams params = ScaledCurve.this.owner;
            return params.inverseCurve.apply(CloseUtils.scaleAndOffset(x, params.scale, params.shift));
        }
        double base = ScaledCurve.this.owner.forwardCurve.apply(x);
        TransferParams params = ScaledCurve.this.owner;
        return CloseUtils.scaleAndOffset(base, params.scale, params.shift);
    }

    public ScaledCurve(TransferParams owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
