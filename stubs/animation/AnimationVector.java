// Stands in for androidx.compose.animation.core.AnimationVector: a fixed-size vector of floats an animation runs on.
package animation;

public abstract class AnimationVector {
    public abstract float get(int index);

    public abstract int getSize();

    public abstract AnimationVector newZeroVector();

    public abstract void reset();

    public abstract void set(int index, float value);
}
