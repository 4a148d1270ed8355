// Stands in for androidx.compose.ui.geometry.Rect under its short name (a, b, c, d = left, top, right, bottom).
package n0;

public final class c_2 extends androidx.compose.ui.geometry.Rect {
    public final float a, b, c, d;

    public c_2(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
        a = left;
        b = top;
        c = right;
        d = bottom;
    }

    /** topLeft, packed. */
    public long d() {
        return androidx.compose.ui.geometry.Offset.of(a, b);
    }

    /** translate by a packed offset. */
    public c_2 i(long offset) {
        float x = androidx.compose.ui.geometry.Offset.x(offset), y = androidx.compose.ui.geometry.Offset.y(offset);
        return new c_2(a + x, b + y, c + x, d + y);
    }
}
