// Stands in for androidx.compose.ui.unit.DpOffset (boxed) under its short name; a = x and y (dp) packed.
package e1;

public final class g_2 {
    public final long a;

    public g_2(long packed) {
        this.a = packed;
    }
}
