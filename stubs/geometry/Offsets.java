// Stands in for androidx.compose.ui.geometry.Offset's toString and equals on packed values.
package geometry;

public final class Offsets {
    public static String format(long offset) {
        return androidx.compose.ui.geometry.Offset.format(offset);
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
