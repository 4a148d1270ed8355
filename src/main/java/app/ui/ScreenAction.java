package app.ui;

/** A button's click under every no-argument function name the pieces take: sends one event to the screen's sink. */
final class ScreenAction implements T2.a_2, app.function.ActionCallback, lib.functions.ActionCallback {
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

    @Override
    public Object call() {
        return a();
    }

    @Override
    public Object invoke() {
        return a();
    }
}
