// Stands in for androidx.compose.ui.input.pointer.PointerInputChange under its short name
// (b = uptimeMillis, c = position, d = consumed, g = previousPosition, h = pressed, i = previousPressed).
package y0;

public final class b_2 {
    public long b;
    public long c;
    public boolean d;
    public long g;
    public boolean h;
    public boolean i;
}
