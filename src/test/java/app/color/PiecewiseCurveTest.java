/*
 * Checks the sRGB piecewise transfer curve in both directions, decoding and then encoding back to
 * the starting value.
 */
package app.color;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PiecewiseCurveTest {
    // sRGB's transfer parameters: gamma 2.4, a = 1/1.055, b = 0.055/1.055, c = 1/12.92, d = 0.04045.
    private static final CurveParams SRGB = new CurveParams(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0, 0);

    @Test
    public void srgbCurveDecodesAndItsInverseEncodesBack() {
        PiecewiseCurve decode = new PiecewiseCurve(SRGB, 2);
        PiecewiseCurve encode = new PiecewiseCurve(SRGB, 6);
        // 0.5 lies above d, so the power segment applies: ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.21404.
        assertEquals(0.21404, decode.apply(0.5), 1e-5);
        // 0.02 lies below d = 0.04045, so the linear segment applies and gives 0.02 × c.
        assertEquals(0.02 / 12.92, decode.apply(0.02), 1e-12);
        assertEquals(0.5, encode.apply(decode.apply(0.5)), 1e-9);
        assertEquals(0.02, encode.apply(decode.apply(0.02)), 1e-12);
    }
}
