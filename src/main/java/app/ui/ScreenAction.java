package app.ui;

/** A button's click: sends one event to the screen's sink. */
final class ScreenAction implements T2.a_2 {
    final T2.c_2 sink;
    final Object event;

    ScreenAction(T2.c_2 sink, Object event) {
        this.sink = sink;
        this.event = event;
    }

    @Override
    public Object a() {
        return sink.h(event);
    }

}
