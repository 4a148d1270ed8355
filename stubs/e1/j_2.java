// Stands in for androidx.compose.ui.unit.IntOffset (boxed) under its short name; a = x and y packed.
package e1;

public final class j_2 {
    public final long a;

    public j_2(long packed) {
        this.a = packed;
    }
}
