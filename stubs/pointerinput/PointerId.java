// Stands in for androidx.compose.ui.input.pointer.PointerId's toString and equals on its long value.
package pointerinput;

public final class PointerId {
    public static String format(long value) {
        return "PointerId(value=" + value + ")";
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
