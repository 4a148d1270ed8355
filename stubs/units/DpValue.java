// Stands in for androidx.compose.ui.unit.Dp (boxed, with equals-impl as compare).
package units;

public final class DpValue extends androidx.compose.ui.unit.Dp {
    public DpValue(float value) {
        super(value);
    }

    public static boolean compare(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
