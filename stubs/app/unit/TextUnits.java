// Stands in for androidx.compose.ui.unit.TextUnitKt (sp) under another name.
package app.unit;

public final class TextUnits {
    public static long sp(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }
}
