// Stands in for androidx.compose.ui.unit.ConstraintsKt (offset) under another name.
package units;

public final class ConstraintsFactory {
    public static long offset(long constraints, int horizontal, int vertical) {
        return androidx.compose.ui.unit.Constraints.offset(constraints, horizontal, vertical);
    }
}
