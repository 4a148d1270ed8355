// Stands in for androidx.compose.ui.unit.IntSize's equals on packed values.
package app.unit;

public final class PackedSizes {
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
