// Stands in for androidx.compose.ui.graphics.Color (boxed) under its short name.
package o0;

public final class r_2 extends androidx.compose.ui.graphics.Color {
    public r_2(long value) {
        super(value);
    }
}
