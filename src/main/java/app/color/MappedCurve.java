/*
 * Wraps a TransferParams owner as a one-argument function over boxed numbers. Mode 0 passes the
 * input through CloseUtils.scaleAndOffset with the owner's scale and shift, then applies the
 * inverse curve. Any other mode applies the forward curve first and then scaleAndOffset. The
 * result is boxed as a Double.
 */
package app.color;

import app.functions.ActionDispatcher;

import app.runtime.Lambda;

import app.util.CloseUtils;

public final class MappedCurve extends Lambda implements ActionDispatcher {
    public final int mode;
    public final TransferParams owner;

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                // A non-Number argument fails here with ClassCastException, and a null one with
                // NullPointerException.
                double d = ((Number) value).doubleValue();
                TransferParams params = this.owner;
                return Double.valueOf(
                        params.inverseCurve.apply(CloseUtils.scaleAndOffset(d, params.scale, params.shift)));
            }
            default: {
                double d = ((Number) value).doubleValue();
                TransferParams params = this.owner;
                return Double.valueOf(CloseUtils.scaleAndOffset(
                        params.forwardCurve.apply(d),
                        params.scale,
                        params.shift));
            }
        }
    }

    public MappedCurve(TransferParams transferParams, int i) {
        super(1);
        this.mode = i;
        this.owner = transferParams;
    }
}
