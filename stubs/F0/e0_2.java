// Stands in for androidx.compose.ui.layout.Placeable under its short name: a measured child (d = width, e = height).
package F0;

public abstract class e0_2 {
    public int d;
    public int e;

    /** Puts this child at (x, y) in its parent. */
    public abstract void place(int x, int y);
}
