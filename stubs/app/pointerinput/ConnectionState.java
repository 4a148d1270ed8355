// Stands in for the draw block a compose-ui layer records (onDraw draws into the scope).
package app.pointerinput;

public interface ConnectionState {
    void onDraw(app.drawscope.RecordingDrawScope scope);
}
