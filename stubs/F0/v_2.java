// Stands in for androidx.compose.ui.layout.LayoutCoordinates under its short name: a laid-out node's size and place on screen (px).
package F0;

public interface v_2 {
    int getWidth();

    int getHeight();

    /** Top-left corner in the window, packed as an Offset. */
    long positionInWindow();
}
