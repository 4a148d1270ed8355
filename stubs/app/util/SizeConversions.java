// Stands in for androidx.compose.ui.unit.IntSize.toSize: packed int width/height to packed float width/height.
package app.util;

public final class SizeConversions {
    public static long toSize(long intSize) {
        float w = (int) (intSize >> 32), h = (int) intSize;
        return ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xffffffffL);
    }
}
