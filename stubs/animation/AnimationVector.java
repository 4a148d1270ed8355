// Stands in for androidx.compose.animation.core.AnimationVector: a fixed-size vector of floats an animation runs on.
package animation;

public abstract class AnimationVector extends MotionVector {
    public abstract float get(int index);

    public abstract int getSize();

    public abstract AnimationVector newZeroVector();

    public abstract void reset();

    public abstract void set(int index, float value);

    @Override
    public int size() {
        return getSize();
    }

    @Override
    public MotionVector copy() {
        return AnimationVectors.copy(this);
    }
}
