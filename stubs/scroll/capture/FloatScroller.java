// Stands in for the scroll-capture scroller that scrolls by a float delta as a suspend call.
package scroll.capture;

public interface FloatScroller {
    Object scrollFloat(float delta, kotlin.coroutines.Continuation<Object> continuation);
}
