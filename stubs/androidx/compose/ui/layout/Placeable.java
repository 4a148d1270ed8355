// Stands in for androidx.compose.ui.layout.Placeable: a measured child, its size and where it is put.
package androidx.compose.ui.layout;

public abstract class Placeable {
    public abstract int getWidth();

    public abstract int getHeight();

    /** Puts this child at (x, y) in its parent. */
    public abstract void place(int x, int y);
}
