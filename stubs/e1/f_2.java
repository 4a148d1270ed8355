// Stands in for androidx.compose.ui.unit.Dp (boxed) under its short name; d is the value.
package e1;

public final class f_2 extends androidx.compose.ui.unit.Dp {
    public final float d;

    public f_2(float value) {
        super(value);
        this.d = value;
    }
}
