// Stands in for compose-ui's BlendMode.toPorterDuffMode and Color.toArgb (packed sRGB colours: ARGB in the high 32 bits).
package app.graphics;

import android.graphics.PorterDuff;

public final class GraphicsConversions {
    private static final PorterDuff.Mode[] MODES = {PorterDuff.Mode.CLEAR, PorterDuff.Mode.SRC, PorterDuff.Mode.DST,
            PorterDuff.Mode.SRC_OVER, PorterDuff.Mode.DST_OVER, PorterDuff.Mode.SRC_IN, PorterDuff.Mode.DST_IN,
            PorterDuff.Mode.SRC_OUT, PorterDuff.Mode.DST_OUT, PorterDuff.Mode.SRC_ATOP, PorterDuff.Mode.DST_ATOP,
            PorterDuff.Mode.XOR, PorterDuff.Mode.ADD, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN,
            PorterDuff.Mode.OVERLAY, PorterDuff.Mode.DARKEN, PorterDuff.Mode.LIGHTEN};

    public static PorterDuff.Mode toPorterDuffMode(int blendMode) {
        return blendMode >= 0 && blendMode < MODES.length ? MODES[blendMode] : PorterDuff.Mode.SRC_OVER;
    }

    public static int toArgb(long color) {
        // This throws for any colour outside sRGB (non-zero space id bits), unlike Compose's
        // toArgb, which converts the colour to sRGB first.
        if ((color & 0x3fL) != 0) throw new IllegalArgumentException("only sRGB colours are held here");
        return (int) (color >>> 32);
    }
}
