// Stands in for androidx.compose.ui.unit.Constraints (boxed) under its short name; a is the packed value.
package e1;

public final class a_2 {
    public final long a;

    public a_2(long a) {
        this.a = a;
    }
}
