// Stands in for androidx.compose.ui.unit.Constraints: min/max width and height packed in a long, 16 bits each (0xFFFF = unbounded).
package androidx.compose.ui.unit;

public final class Constraints {
    public static final int Infinity = Integer.MAX_VALUE;

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ((long) bits(minWidth) << 48) | ((long) bits(maxWidth) << 32) | ((long) bits(minHeight) << 16) | bits(maxHeight);
    }

    private static int bits(int v) {
        return v == Infinity ? 0xFFFF : Math.max(0, Math.min(v, 0xFFFE));
    }

    public static int get(long c, int shift) {
        int v = (int) (c >>> shift) & 0xFFFF;
        return v == 0xFFFF ? Infinity : v;
    }

    /** Constraints.offset: grows (or shrinks) each bound by the given pixels, keeping unbounded ones and staying at 0 or more. */
    public static long offset(long c, int horizontal, int vertical) {
        return pack(add(get(c, 48), horizontal), add(get(c, 32), horizontal), add(get(c, 16), vertical), add(get(c, 0), vertical));
    }

    private static int add(int v, int d) {
        return v == Infinity ? v : Math.max(0, v + d);
    }
}
