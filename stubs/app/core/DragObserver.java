// Stands in for Compose foundation's TextDragObserver (the press callbacks a gesture loop reports to).
package app.core;

public interface DragObserver {
    void onDown();

    void onUp();
}
