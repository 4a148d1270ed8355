// Stands in for androidx.compose.ui.graphics.colorspace.ColorSpaceKt's 3x3 matrix helpers (column-major).
package app.color;

public final class ColorMatrix {
    public static float[] multiply(float[] l, float[] r) {
        float[] m = new float[9];
        for (int c = 0; c < 3; c++)
            for (int row = 0; row < 3; row++)
                m[3 * c + row] = l[row] * r[3 * c] + l[3 + row] * r[3 * c + 1] + l[6 + row] * r[3 * c + 2];
        return m;
    }

    public static float[] invert(float[] m) {
        float a = m[0], b = m[3], c = m[6], d = m[1], e = m[4], f = m[7], g = m[2], h = m[5], i = m[8];
        float A = e * i - f * h, B = f * g - d * i, C = d * h - e * g;
        float det = a * A + b * B + c * C;
        float[] inv = new float[9];
        inv[0] = A / det;
        inv[1] = B / det;
        inv[2] = C / det;
        inv[3] = (c * h - b * i) / det;
        inv[4] = (a * i - c * g) / det;
        inv[5] = (b * g - a * h) / det;
        inv[6] = (b * f - c * e) / det;
        inv[7] = (c * d - a * f) / det;
        inv[8] = (a * e - b * d) / det;
        return inv;
    }

    /** The von Kries adaptation from one white point to another through the given cone-response matrix. */
    public static float[] chromaticAdaptation(float[] matrix, float[] srcWhite, float[] dstWhite) {
        float[] src = times(matrix, srcWhite), dst = times(matrix, dstWhite);
        float[] scaled = matrix.clone();
        for (int col = 0; col < 3; col++)
            for (int row = 0; row < 3; row++) scaled[3 * col + row] *= dst[row] / src[row];
        return multiply(invert(matrix), scaled);
    }

    static float[] times(float[] m, float[] v) {
        return new float[] {m[0] * v[0] + m[3] * v[1] + m[6] * v[2], m[1] * v[0] + m[4] * v[1] + m[7] * v[2],
            m[2] * v[0] + m[5] * v[1] + m[8] * v[2]};
    }
}
