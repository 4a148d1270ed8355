/*
 * Value object for a provider's cancel policy: a penalty kind, an optional cooldown in seconds,
 * and whether a user-configured available time is supported. The constructor rejects inconsistent
 * combinations. Equality and hashing cover all three fields.
 */
package app.pririmex;

import java.util.Objects;

public final class ProviderCancelPolicy {

    public final Integer reportedCooldownSeconds;

    public final PenaltyKind penaltyKind;

    public final boolean supportsUserConfiguredAvailableTime;

    public ProviderCancelPolicy(PenaltyKind penaltyKind, Integer reportedCooldownSeconds, boolean supportsUserConfiguredAvailableTime) {
        this.penaltyKind = penaltyKind;
        this.reportedCooldownSeconds = reportedCooldownSeconds;
        this.supportsUserConfiguredAvailableTime = supportsUserConfiguredAvailableTime;
        // The fields are assigned before these checks, but a throw discards the object. Example:
        // (REPORTED_COOLDOWN, 0, …) fails this first check. (REPORTED_NONE, 30, …) passes it but
        // fails the next one. A null cooldown passes both checks for every kind.
        if (reportedCooldownSeconds != null && reportedCooldownSeconds.intValue() <= 0) {
            throw new IllegalArgumentException("취소 대기시간은 0보다 커야 합니다.");
        }
        if (penaltyKind != PenaltyKind.REPORTED_COOLDOWN && reportedCooldownSeconds != null) {
            throw new IllegalArgumentException("취소 대기시간은 대기 패널티가 있는 profile에만 둘 수 있습니다.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProviderCancelPolicy) {
            ProviderCancelPolicy other = (ProviderCancelPolicy) obj;
            if (this.penaltyKind == other.penaltyKind && Objects.equals(this.reportedCooldownSeconds, other.reportedCooldownSeconds) && this.supportsUserConfiguredAvailableTime == other.supportsUserConfiguredAvailableTime) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null penaltyKind; a null kind makes this call throw NullPointerException.
        int hash = this.penaltyKind.hashCode() * 31;
        Integer cooldown = this.reportedCooldownSeconds;
        return Boolean.hashCode(this.supportsUserConfiguredAvailableTime) + ((hash + (cooldown == null ? 0 : cooldown.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProviderCancelPolicy(penaltyKind=");
        sb.append(this.penaltyKind);
        sb.append(", reportedCooldownSeconds=");
        sb.append(this.reportedCooldownSeconds);
        sb.append(", supportsUserConfiguredAvailableTime=");
        sb.append(this.supportsUserConfiguredAvailableTime);
        sb.append(')');
        return sb.toString();
    }
}
