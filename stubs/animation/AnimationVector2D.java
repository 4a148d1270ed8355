// Stands in for androidx.compose.animation.core.AnimationVector2D.
package animation;

/**
 * Open and publicly writable, unlike Compose's final class with private setters.
 */
public class AnimationVector2D extends AnimationVector {
    public float first;
    public float second;

    public AnimationVector2D(float first, float second) {
        this.first = first;
        this.second = second;
    }

    public float getX() {
        return first;
    }

    public float getY() {
        return second;
    }

    @Override
    public float get(int index) {
        return index == 0 ? first : index == 1 ? second : 0f;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public AnimationVector newZeroVector() {
        return new AnimationVector2D(0f, 0f);
    }

    @Override
    public void reset() {
        first = 0f;
        second = 0f;
    }

    @Override
    public void set(int index, float v) {
        if (index == 0) first = v;
        else if (index == 1) second = v;
    }
}
