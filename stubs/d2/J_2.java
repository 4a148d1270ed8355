// Stands in for androidx.compose.ui.unit.TextUnitKt under its short name (C = sp).
package d2;

public final class J_2 {
    public static long C(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }
}
