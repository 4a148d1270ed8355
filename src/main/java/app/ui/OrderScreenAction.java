package app.ui;

/** A screen event under another name: one UiEvent. */
public interface OrderScreenAction extends UiEvent {
}
