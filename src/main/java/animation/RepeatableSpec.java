/*
 * Repeats a delayed-duration spec forever. Each iteration lasts the inner spec's delay plus
 * duration, and play time is shifted by a start offset and then wrapped into one iteration. Value
 * and velocity queries both wrap the time and choose a velocity argument through getFinalValue
 * before delegating, so the inner spec only sees times within one iteration.
 */
package animation;

public final class RepeatableSpec implements VectorizedAnimationSpec {
    public final DelayedDurationSpec animationSpec;
    public final long repeatDurationNanos;
    public final long startOffsetNanos;

    public RepeatableSpec(DelayedDurationSpec finiteAnimationSpec, long startOffsetMillis) {
        this.animationSpec = finiteAnimationSpec;
        // One iteration is the inner spec's delay plus duration, converted to nanoseconds; the
        // inner spec is read only here.
        this.repeatDurationNanos = (finiteAnimationSpec.getDelayMillis() + finiteAnimationSpec.getDurationMillis()) * 1000000L;
        this.startOffsetNanos = startOffsetMillis * 1000000;
    }

    @Override
    public final boolean isInfinite() {
        return true;
    }

    @Override
    public final long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Because the spec repeats forever, the duration is reported as Long.MAX_VALUE whatever
        // the vectors are.
        return Long.MAX_VALUE;
    }

    public final long getRepeatedPlayTime(long playTimeNanos) {
        long offsetTime = playTimeNanos + this.startOffsetNanos;
        // Play time at or before minus the offset is held at the start of an iteration by
        // returning 0.
        if (offsetTime <= 0) {
            return 0L;
        }
        long repeatDuration = this.repeatDurationNanos;
        // Remainder of the offset time over one iteration: with a 500 ms iteration and a 100 ms
        // offset, a play time of 1,000 ms gives 1,100 ms, which wraps to 100 ms.
        return offsetTime - ((offsetTime / repeatDuration) * repeatDuration);
    }

    @Override // VectorizedAnimationSpec
    public final AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        long repeatedPlayTime = getRepeatedPlayTime(playTimeNanos);
        AnimationVector finalValue = getFinalValue(playTimeNanos, initialValue, initialVelocity, targetValue);
        // The fourth inner argument is the velocity chosen by getFinalValue, which is not the
        // caller's velocity once the first iteration has passed.
        return this.animationSpec.getValueFromNanos(repeatedPlayTime, initialValue, targetValue, finalValue);
    }

    @Override // VectorizedAnimationSpec
    public final AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        long repeatedPlayTime = getRepeatedPlayTime(playTimeNanos);
        AnimationVector finalValue = getFinalValue(playTimeNanos, initialValue, initialVelocity, targetValue);
        return this.animationSpec.getVelocityFromNanos(repeatedPlayTime, initialValue, targetValue, finalValue);
    }

    /**
     * Until the first iteration ends, the caller's velocity is passed through. After that, the
     * inner spec's velocity at the end of the first iteration is passed instead; for a 500 ms
     * iteration with a 100 ms offset, that velocity is taken at 400 ms.
     */
    public final AnimationVector getFinalValue(long playTimeNanos, AnimationVector initialValue, AnimationVector initialVelocity, AnimationVector targetValue) {
        long startOffset = this.startOffsetNanos;
        long repeatDuration = this.repeatDurationNanos;
        // The comparison is strict, so at exactly the end of the first iteration the caller's
        // velocity is still used.
        if (playTimeNanos + startOffset > repeatDuration) {
            return this.animationSpec.getVelocityFromNanos(repeatDuration - startOffset, initialValue, targetValue, initialVelocity);
        }
        return initialVelocity;
    }
}
