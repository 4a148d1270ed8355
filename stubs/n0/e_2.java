// Stands in for androidx.compose.ui.geometry.Size (boxed) under its short name; a = width and height packed.
package n0;

public final class e_2 {
    public final long a;

    public e_2(long packed) {
        this.a = packed;
    }
}
