// Stands in for the scroll-capture callback's image-request step: run is its suspend body, resumed with the same frame.
package scroll.capture;

public abstract class CaptureScroller {
    protected abstract Object request(Object target, Object bounds, kotlin.coroutines.Continuation<Object> frame);

    public static Object run(CaptureScroller scroller, Object target, Object bounds, ResumableCall frame) {
        return scroller.request(target, bounds, frame);
    }
}
