// Stands in for androidx.compose.ui.input.pointer.PointerType's toString.
package pointerinput;

public final class PointerType {
    public static String format(int type) {
        switch (type) {
            case 1: return "Touch";
            case 2: return "Mouse";
            case 3: return "Stylus";
            case 4: return "Eraser";
            default: return "Unknown";
        }
    }
}
