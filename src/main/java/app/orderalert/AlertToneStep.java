/*
 * Holds one immutable step of an alert tone sequence: a tone type, how long it sounds and the
 * silence after it, with value equality over all three fields.
 */
package app.orderalert;

import app.common.HashUtils;

public final class AlertToneStep {

    public final int toneType;

    public final int durationMillis;

    public final int pauseAfterMillis;

    /**
     * Rejects durations outside 100 to 1000 ms and pauses outside 0 to 500 ms, both inclusive; for
     * example (t, 1000, 500) passes but (t, 99, 0) throws IllegalArgumentException, while toneType
     * is never checked.
     */
    public AlertToneStep(int toneType, int durationMillis, int pauseAfterMillis) {
        this.toneType = toneType;
        this.durationMillis = durationMillis;
        this.pauseAfterMillis = pauseAfterMillis;
        if (100 > durationMillis || durationMillis >= 1001) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (pauseAfterMillis < 0 || pauseAfterMillis >= 501) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertToneStep)) {
            return false;
        }
        AlertToneStep alertToneStep = (AlertToneStep) obj;
        return this.toneType == alertToneStep.toneType && this.durationMillis == alertToneStep.durationMillis && this.pauseAfterMillis == alertToneStep.pauseAfterMillis;
    }

    /**
     * Mixes all three fields, so steps that are equal by equals also get equal hashes.
     */
    public final int hashCode() {
        return Integer.hashCode(this.pauseAfterMillis) + HashUtils.hashCombineInt(this.durationMillis, Integer.hashCode(this.toneType) * 31, 31);
    }

    public final String toString() {
        return "V2OrderAlertToneStep(toneType=" + this.toneType + ", durationMillis=" + this.durationMillis + ", pauseAfterMillis=" + this.pauseAfterMillis + ")";
    }
}
