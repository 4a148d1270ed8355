/*
 * Checks that a repeating spec maps play time back into one iteration of a delayed inner tween and
 * reports an unbounded duration.
 */
package animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RepeatableSpecTest {
    /** A 400 ms linear tween after a 100 ms delay. */
    private static final class Tween implements DelayedDurationSpec {
        public int getDelayMillis() { return 100; }
        public int getDurationMillis() { return 400; }

        public AnimationVector getValueFromNanos(long t, AnimationVector from, AnimationVector to, AnimationVector v) {
            // The fraction is clamped to [0, 1]. Before 100 ms the value stays at from, and after
            // 500 ms it stays at to.
            float f = Math.max(0f, Math.min(1f, (t / 1e6f - 100f) / 400f));
            return new AnimationVector1D(from.get(0) + (to.get(0) - from.get(0)) * f);
        }

        public AnimationVector getVelocityFromNanos(long t, AnimationVector from, AnimationVector to, AnimationVector v) {
            return v;
        }
    }

    @Test
    public void eachIterationReplaysTheInnerSpecFromItsStart() {
        RepeatableSpec spec = new RepeatableSpec(new Tween(), 0);
        AnimationVector from = new AnimationVector1D(0f), to = new AnimationVector1D(100f), v = new AnimationVector1D(0f);
        // One iteration lasts 100 ms of delay plus 400 ms of tween, which is 500 ms. 1200 ms minus
        // two whole iterations leaves 200 ms.
        assertEquals(200_000_000L, spec.getRepeatedPlayTime(1_200_000_000L));
        // At 200 ms the tween fraction is (200 - 100) / 400 = 0.25, and 0.25 of the way from 0 to
        // 100 is 25.
        assertEquals(25f, spec.getValueFromNanos(1_200_000_000L, from, to, v).get(0), 1e-3f);
        assertEquals(Long.MAX_VALUE, spec.getDurationNanos(from, to, v));
    }
}
