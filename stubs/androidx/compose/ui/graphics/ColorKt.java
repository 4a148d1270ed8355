// Stands in for androidx.compose.ui.graphics.ColorKt: a colour is a packed long, sRGB ARGB in the high 32 bits.
package androidx.compose.ui.graphics;

public final class ColorKt {
    public static final long Unspecified = 16L;

    public static long Color(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static long Color(int argb) {
        return Color(argb & 0xffffffffL);
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
