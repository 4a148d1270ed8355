// Stands in for the TV (leanback) BringIntoViewSpec under its short name (b): keeps the focused child 30% down the container.
package r;

public final class f_2 implements androidx.compose.foundation.gestures.BringIntoViewSpec {
    public static final f_2 b = new f_2();

    @Override
    public float calculateScrollDistance(float offset, float size, float containerSize) {
        return offset - containerSize * 0.3f;
    }
}
