/*
 * Immutable record of seven text fields about a driver as reported by a provider. The record is
 * compared, hashed and printed field by field.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderDriverInfo {
    public final String sourceLabel;
    public final String callCenterName;
    public final String userId;
    public final String creditGrade;
    public final String cancelCount;
    public final String cargoInsurance;
    public final String accidentInsurance;

    /**
     * Every field is stored as passed. sourceLabel and accidentInsurance are dereferenced in
     * hashCode, so they must be non-null there, while the five middle fields may be null.
     */
    public ProviderDriverInfo(String sourceLabel, String callCenterName, String userId, String creditGrade,
            String cancelCount, String cargoInsurance, String accidentInsurance) {
        this.sourceLabel = sourceLabel;
        this.callCenterName = callCenterName;
        this.userId = userId;
        this.creditGrade = creditGrade;
        this.cancelCount = cancelCount;
        this.cargoInsurance = cargoInsurance;
        this.accidentInsurance = accidentInsurance;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProviderDriverInfo)) {
            return false;
        }
        ProviderDriverInfo other = (ProviderDriverInfo) object;
        if (!Intrinsics.areEqual(this.sourceLabel, other.sourceLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callCenterName, other.callCenterName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creditGrade, other.creditGrade)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelCount, other.cancelCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cargoInsurance, other.cargoInsurance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accidentInsurance, other.accidentInsurance)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31. Each middle field adds its hash (0 when null)
        // and is multiplied by 31, and accidentInsurance's hash is added last with no multiply.
        // Example: sourceLabel hash 1, the middle five null and accidentInsurance hash 2 give 31,
        // 961, 29791, 923521, 28629151, 887503681, then 887503683. Larger hashes wrap around
        // silently in int arithmetic.
        int result = this.sourceLabel.hashCode() * 31;
        result = (result + (this.callCenterName == null ? 0 : this.callCenterName.hashCode())) * 31;
        result = (result + (this.userId == null ? 0 : this.userId.hashCode())) * 31;
        result = (result + (this.creditGrade == null ? 0 : this.creditGrade.hashCode())) * 31;
        result = (result + (this.cancelCount == null ? 0 : this.cancelCount.hashCode())) * 31;
        result = (result + (this.cargoInsurance == null ? 0 : this.cargoInsurance.hashCode())) * 31;
        return this.accidentInsurance.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order, and a null field prints as the text null.
        return "ProviderDriverInfo(sourceLabel=" + this.sourceLabel + ", callCenterName=" + this.callCenterName
                + ", userId=" + this.userId + ", creditGrade=" + this.creditGrade + ", cancelCount=" + this.cancelCount
                + ", cargoInsurance=" + this.cargoInsurance + ", accidentInsurance=" + this.accidentInsurance + ")";
    }
}
