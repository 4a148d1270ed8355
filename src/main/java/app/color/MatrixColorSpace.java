/*
 * A color space whose conversions are two 3x3 matrix products around a per-component nonlinearity.
 * rgbToColor multiplies by rgbToXyzMatrix, takes cube roots, multiplies by xyzToRgbMatrix and
 * hands the results to ColorConverter.toColor. rgbToPackedXy and rgbToY first clamp their input to
 * the getRangeMin/getRangeMax bounds, then reverse those steps with the inverted matrices and
 * cubing. Every matrix is read column-major, with entry (row i, column j) at index i + 3j.
 */
package app.color;

import app.graphics.ColorConverter;
import app.math.ColorsKt;

public final class MatrixColorSpace extends ColorSpace {

    /**
     * Product of a constant matrix and a Bradford chromatic adaptation between two white points,
     * computed once when the class loads.
     */
    public static final float[] rgbToXyzMatrix = ColorMatrix.multiply(
            new float[]{
                    0.818933f, 0.032984544f, 0.0482003f,
                    0.36186674f, 0.9293119f, 0.26436627f,
                    -0.12885971f, 0.03614564f, 0.6338517f},
            ColorMatrix.chromaticAdaptation(Adaptation.Bradford.transform, new float[]{0.964212f, 1.0f, 0.8251883f}, new float[]{0.95042855f, 1.0f, 1.0889004f}));

    public static final float[] xyzToRgbMatrix = {0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};
    /**
     * These inverses are derived from the matrices above, so they must stay declared below them;
     * moved higher, they would read still-null fields during static initialization.
     */
    public static final float[] inverseRgbToXyz = ColorMatrix.invert(rgbToXyzMatrix);
    public static final float[] inverseXyzToRgb = ColorMatrix.invert(xyzToRgbMatrix);

    @Override
    public final float getRangeMin(int component) {
        // Component 0 spans [0, 1] and components 1 and 2 span [-0.5, 0.5], the same bounds the
        // conversion methods clamp to.
        return component == 0 ? 0.0f : -0.5f;
    }

    @Override
    public final float getRangeMax(int component) {
        return component == 0 ? 1.0f : 0.5f;
    }

    @Override
    public final long rgbToPackedXy(float r, float g, float b) {

        // clamp the first component to [0, 1], the others to [-0.5, 0.5]
        if (r < 0.0f)
            r = 0.0f;

        if (r > 1.0f)
            r = 1.0f;

        if (g < -0.5f)
            g = -0.5f;

        if (g > 0.5f)
            g = 0.5f;

        if (b < -0.5f)
            b = -0.5f;

        if (b > 0.5f)
            b = 0.5f;

        // transform with the inverted matrix, cube each component, transform again
        float[] first = inverseXyzToRgb;
        float l = first[0] * r + first[3] * g + first[6] * b;
        float m = first[1] * r + first[4] * g + first[7] * b;
        float s = first[2] * r + first[5] * g + first[8] * b;

        // Cubing reverses the cube roots taken in rgbToColor.
        float lCubed = l * l * l;
        float mCubed = m * m * m;
        float sCubed = s * s * s;

        float[] second = inverseRgbToXyz;
        float x = second[0] * lCubed + second[3] * mCubed + second[6] * sCubed;
        float y = second[1] * lCubed + second[4] * mCubed + second[7] * sCubed;

        // The mask stops y's bits from sign-extending: for y = -1.0f the raw bits 0xBF800000 would
        // otherwise widen to 0xFFFFFFFFBF800000 and wipe out x in the upper half.
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;

    }

    @Override
    public final float rgbToY(float r, float g, float b) {

        // clamp the first component to [0, 1], the others to [-0.5, 0.5]
        if (r < 0.0f)
            r = 0.0f;

        if (r > 1.0f)
            r = 1.0f;

        if (g < -0.5f)
            g = -0.5f;

        if (g > 0.5f)
            g = 0.5f;

        if (b < -0.5f)
            b = -0.5f;

        if (b > 0.5f)
            b = 0.5f;

        float[] first = inverseXyzToRgb;
        float l = first[0] * r + first[3] * g + first[6] * b;
        float m = first[1] * r + first[4] * g + first[7] * b;
        float s = first[2] * r + first[5] * g + first[8] * b;

        float[] second = inverseRgbToXyz;
        // Returns the third output row (indices 2, 5, 8) of the same cubed transform, with no
        // packing.
        return second[2] * (l * l * l) + second[5] * (m * m * m) + second[8] * (s * s * s);

    }

    @Override
    public final long rgbToColor(float r, float g, float b, float alpha, ColorSpace dst) {

        // Unlike the two methods above, this direction does not clamp its input.
        float[] first = rgbToXyzMatrix;
        float l = first[0] * r + first[3] * g + first[6] * b;
        float m = first[1] * r + first[4] * g + first[7] * b;
        float s = first[2] * r + first[5] * g + first[8] * b;

        float lRoot = ColorsKt.cubeRoot(l);
        float mRoot = ColorsKt.cubeRoot(m);
        float sRoot = ColorsKt.cubeRoot(s);

        float[] second = xyzToRgbMatrix;
        float x = second[0] * lRoot + second[3] * mRoot + second[6] * sRoot;
        float y = second[1] * lRoot + second[4] * mRoot + second[7] * sRoot;
        float z = second[2] * lRoot + second[5] * mRoot + second[8] * sRoot;

        return ColorConverter.toColor(x, y, z, alpha, dst);

    }

    public MatrixColorSpace(int index, long flags, String name) {
        super(index, flags, name);
    }

}
