// Stands in for androidx.compose.ui.layout.Placeable under its short name: a measured child (d = width, e = height).
package F0;

public abstract class e0_2 extends androidx.compose.ui.layout.Placeable {
    public int d;
    public int e;

    @Override
    public int getWidth() {
        return d;
    }

    @Override
    public int getHeight() {
        return e;
    }
}
