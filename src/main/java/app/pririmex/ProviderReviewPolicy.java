/*
 * Review-time settings for a provider, checked in the constructor, which throws
 * IllegalArgumentException at the first broken rule, so no invalid instance exists.
 */
package app.pririmex;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Review window in seconds. Rules: 1 <= min <= default <= max < 60, and step > 0. For example,
 * PRIRIMEX uses default 45 with range 30 to 55 in steps of 5.
 */
public final class ProviderReviewPolicy {
    public final int defaultSeconds;
    public final int minSeconds;
    public final int maxSeconds;
    public final int stepSeconds;
    public final boolean providerControlled;

    /**
     * Argument order is providerControlled first, then default, min, max and step, which differs
     * from the field declaration order.
     */
    public ProviderReviewPolicy(boolean providerControlled, int defaultSeconds, int minSeconds, int maxSeconds, int stepSeconds) {
        this.defaultSeconds = defaultSeconds;
        this.minSeconds = minSeconds;
        this.maxSeconds = maxSeconds;
        this.stepSeconds = stepSeconds;
        this.providerControlled = providerControlled;
        if (defaultSeconds <= 0) {
            throw new IllegalArgumentException("검토 기본시간은 0보다 커야 합니다.");
        }
        // This single check rejects both a minimum below 1 and a minimum above the default; with
        // default 45, both min 0 and min 50 fail.
        if (1 > minSeconds || minSeconds > defaultSeconds) {
            throw new IllegalArgumentException("검토 최소시간이 기본시간보다 클 수 없습니다.");
        }
        if (maxSeconds < defaultSeconds) {
            throw new IllegalArgumentException("검토 최대시간이 기본시간보다 작을 수 없습니다.");
        }
        if (stepSeconds <= 0) {
            throw new IllegalArgumentException("검토시간 단계는 0보다 커야 합니다.");
        }
        // Runs after the ordering rules, so max 60 with default 45 fails here rather than earlier.
        if (maxSeconds >= 60) {
            throw new IllegalArgumentException("검토 최대시간은 운영 취소 기한보다 짧아야 합니다.");
        }
        // A provider-controlled window is fixed: min must equal max, and since the default lies
        // between them all three match, as in 10, 10, 10 for LOGIQ.
        if (providerControlled && minSeconds != maxSeconds) {
            throw new IllegalArgumentException("Provider 고정 검토시간은 최소·최대가 같아야 합니다.");
        }
    }

    // The operational cancel deadline is a fixed 60 seconds and takes part in equals, hashCode and toString.
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderReviewPolicy)) {
            return false;
        }
        ProviderReviewPolicy providerReviewPolicy = (ProviderReviewPolicy) obj;
        return this.defaultSeconds == providerReviewPolicy.defaultSeconds && this.minSeconds == providerReviewPolicy.minSeconds && this.maxSeconds == providerReviewPolicy.maxSeconds && this.stepSeconds == providerReviewPolicy.stepSeconds && this.providerControlled == providerReviewPolicy.providerControlled && Intrinsics.areEqual(60, 60);
    }

    public final int hashCode() {
        int hash = Integer.hashCode(this.defaultSeconds) * 31;
        int withMin = HashUtils.combineInt(this.minSeconds, hash, 31);
        int withMax = HashUtils.combineInt(this.maxSeconds, withMin, 31);
        // Integer.hashCode(60) is just 60, a constant added after default, min, max, step and the
        // flag are folded with factor 31.
        return Integer.hashCode(60) + HashUtils.combineBoolean(HashUtils.combineInt(this.stepSeconds, withMax, 31), 31, this.providerControlled);
    }

    public final String toString() {
        return "ProviderReviewPolicy(defaultSeconds=" + this.defaultSeconds + ", minSeconds=" + this.minSeconds + ", maxSeconds=" + this.maxSeconds + ", stepSeconds=" + this.stepSeconds + ", providerControlled=" + this.providerControlled + ", operationalCancelDeadlineSeconds=" + 60 + ")";
    }
}
