/*
 * Gives a spec with a delay and a duration in milliseconds a total duration covering both, in
 * nanoseconds.
 */
package animation;

public interface DelayedDurationSpec extends FiniteAnimationSpec {
    @Override
    default long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        int delayMillis = getDelayMillis();
        // The argument vectors are ignored; a 300 ms duration plus a 100 ms delay gives
        // 400,000,000 ns.
        return (getDurationMillis() + delayMillis) * 1000000L;
    }

    int getDelayMillis();

    int getDurationMillis();
}
