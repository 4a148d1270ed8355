// Stands in for androidx.compose.ui.geometry.Size.minDimension on a packed size (width high, height low).
package geometry;

public final class FloatUnits {
    public static float toFloat(long size) {
        return Math.min(Math.abs(Float.intBitsToFloat((int) (size >> 32))), Math.abs(Float.intBitsToFloat((int) size)));
    }
}
