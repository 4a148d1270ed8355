// Another name of androidx.compose.animation.core.AnimationVector (AnimationVector extends it): size() and copy() as VerificationHelper calls them.
package animation;

public abstract class MotionVector {
    public abstract float get(int index);

    public abstract void set(int index, float value);

    public abstract int size();

    public abstract MotionVector copy();
}
