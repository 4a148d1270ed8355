// Stands in for Compose animation-core's FloatAnimationSpec: one float animated from an initial value and velocity to a target.
package animation;

public interface FloatAnimation {
    long durationNanos(float initialValue, float targetValue, float initialVelocity);

    float endVelocity(float initialValue, float targetValue, float initialVelocity);

    float valueAt(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float velocityAt(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);
}
