/*
 * Bundles one animation run: converter, spec, target value and total duration are fixed at
 * construction. Velocity, last frame time and finish time are public mutable fields, and the
 * current value and running flag each sit in an object returned by R.p_2.s.
 */
package animation;

public final class AnimationInstance {
    public final TwoWayConverter converter;
    public AnimationVector velocityVector;
    public final T2.a_2 animationSpec;
    public final Object targetValue;
    public final long durationNanos;
    public final R.l0_2 valueState;
    public final R.l0_2 isRunningState;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;

    public AnimationInstance(Object initialValue, TwoWayConverter twoWayConverter, AnimationVector initialVelocity, long lastFrameTimeNanos, Object targetValue, long durationNanos, T2.a_2 animationSpec) {
        this.converter = twoWayConverter;
        this.targetValue = targetValue;
        this.durationNanos = durationNanos;
        this.animationSpec = animationSpec;
        this.valueState = R.p_2.s(initialValue);
        this.velocityVector = AnimationVectors.copy(initialVelocity);
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = Long.MIN_VALUE;
        // The run counts as running from construction, unlike AnimationState, whose isRunning flag
        // starts false.
        this.isRunningState = R.p_2.s(Boolean.TRUE);
    }
}
