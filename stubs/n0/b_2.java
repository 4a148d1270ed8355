// Stands in for androidx.compose.ui.geometry.Offset (boxed) under its short name; a = packed, d = minus, e = plus.
package n0;

import androidx.compose.ui.geometry.Offset;

public final class b_2 extends Offset {
    public final long a;

    public b_2(long packed) {
        super(packed);
        this.a = packed;
    }

    public static long d(long a, long b) {
        return Offset.minus(a, b);
    }

    public static long e(long a, long b) {
        return Offset.plus(a, b);
    }
}
