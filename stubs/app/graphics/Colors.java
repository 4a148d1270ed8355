// Stands in for compose-ui's default shadow colour (Color.Black as a packed sRGB colour: ARGB in the high 32 bits).
package app.graphics;

public final class Colors {
    public static final long DEFAULT_SHADOW = 0xFF000000L << 32;
}
