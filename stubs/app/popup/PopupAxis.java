// Stands in for Compose's popup placement along one axis: the start position that keeps the content inside the window.
package app.popup;

public final class PopupAxis {
    private PopupAxis() {}

    /** With ltr the content starts at pos, otherwise it ends there; then it is moved back inside the window. */
    public static int fit(int pos, int contentSize, int windowSize, boolean ltr) {
        int start = ltr ? pos : pos - contentSize;
        if (start + contentSize > windowSize) start = windowSize - contentSize;
        return Math.max(start, 0);
    }
}
