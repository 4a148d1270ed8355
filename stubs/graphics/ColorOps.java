// Compose Color value operations (equals, toString of the packed long) under a name the code uses.
// Colors in sRGB (color space id 0) keep ARGB in the high 32 bits.
package graphics;

public final class ColorOps {
    public static final int hashSeed = 0;

    private ColorOps() {}

    public static boolean equals(long a, long b) { return a == b; }

    public static String toString(long color) {
        if ((color & 0x3F) != 0) return "Color(0x" + Long.toHexString(color) + ")";
        int argb = (int) (color >>> 32);
        return "Color(" + ((argb >> 16) & 0xFF) / 255f + ", " + ((argb >> 8) & 0xFF) / 255f + ", " + (argb & 0xFF) / 255f
                + ", " + ((argb >>> 24) & 0xFF) / 255f + ", sRGB IEC61966-2.1)";
    }
}
