// Stands in for androidx.compose.ui.layout.Placeable.PlacementScope under its short name (i = place).
package F0;

public abstract class d0_2 {
    public static void i(d0_2 scope, e0_2 placeable, int x, int y) {
        placeable.place(x, y);
    }
}
