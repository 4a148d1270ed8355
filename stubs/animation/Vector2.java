// Another name of androidx.compose.animation.core.AnimationVector2D (x = first, y = second).
package animation;

public class Vector2 extends AnimationVector2D {
    public Vector2(float x, float y) {
        super(x, y);
    }
}
