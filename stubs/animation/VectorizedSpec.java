// Stands in for Compose animation-core's VectorizedAnimationSpec over vectors as VerificationHelper names them (MotionVector).
package animation;

public interface VectorizedSpec {
    long getDurationNanos(MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity);

    MotionVector getTargetValue(MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity);

    MotionVector getValueFromNanos(long playTimeNanos, MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity);

    MotionVector getVelocityFromNanos(long playTimeNanos, MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity);
}
