// Stands in for androidx.compose.ui.layout.LayoutCoordinates under another name.
package nodes;

public interface Coordinates extends F0.v_2 {
}
