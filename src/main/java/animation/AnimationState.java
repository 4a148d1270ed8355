/*
 * Tracks an animation's current value, velocity, running flag and frame and finish timestamps, and
 * exposes the value through getValue. The value sits in an object from R.p_2.s and is read back
 * through valueState.getValue(). Velocity and both timestamps are plain public mutable fields.
 */
package animation;

import R.V0_2;

public final class AnimationState implements V0_2 {
    public AnimationVector velocityVector;
    public boolean isRunning;
    public long lastFrameTimeNanos;
    public final TwoWayConverter converter;
    public final R.l0_2 valueState;
    public long finishedTimeNanos;

    /**
     * Bit 4 of mask discards initialVelocity, so the other constructor derives a velocity from the
     * value; mask 4 ignores any supplied vector, mask 0 keeps it. Both timestamps start at
     * Long.MIN_VALUE and isRunning at false.
     */
    public AnimationState(TwoWayConverter converter, Object obj, AnimationVector initialVelocity, int mask) {
        this(converter, obj, (mask & 4) != 0 ? null : initialVelocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public AnimationState(TwoWayConverter converter, Object obj, AnimationVector initialVelocity,
                          long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        this.converter = converter;
        this.valueState = R.p_2.s(obj);
        AnimationVector velocity;
        if (initialVelocity != null) {
            velocity = AnimationVectors.copy(initialVelocity);
        } else {
            // With no velocity supplied, the vector that converter.a.h builds from obj is reset
            // and used, so a caller never has to provide a velocity.
            velocity = (AnimationVector) converter.a.h(obj);
            velocity.reset();
        }
        this.velocityVector = velocity;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    @Override
    public final Object getValue() {
        return valueState.getValue();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnimationState(value=");
        sb.append(valueState.getValue());
        sb.append(", velocity=");
        // Velocity is printed after conversion through converter.b.h, not as the raw vector.
        sb.append(converter.b.h(velocityVector));
        sb.append(", isRunning=");
        sb.append(isRunning);
        sb.append(", lastFrameTimeNanos=");
        sb.append(lastFrameTimeNanos);
        sb.append(", finishedTimeNanos=");
        sb.append(finishedTimeNanos);
        sb.append(')');
        return sb.toString();
    }
}
