// Stands in for Compose foundation's TextDragObserver (the press and drag callbacks a gesture loop reports to).
package app.core;

public interface DragObserver {
    void onDown();

    void onUp();

    /** A drag started at the packed offset. */
    void onStart(long startPoint);

    /** The pointer moved by the packed offset. */
    void onDrag(long delta);

    void onStop();

    void onCancel();
}
