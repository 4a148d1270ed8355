// Stands in for androidx.compose.ui.unit.IntSize (boxed) under its short name; a = width and height packed.
package e1;

public final class l_2 {
    public final long a;

    public l_2(long packed) {
        this.a = packed;
    }
}
