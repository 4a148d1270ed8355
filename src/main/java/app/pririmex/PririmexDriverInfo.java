/*
 * Value record of driver account details: call center name, user id, credit grade, cancel count
 * and two insurance fields, all kept as strings. Equality compares the six fields null-tolerantly,
 * hashing chains them through HashUtils in declaration order, and toString lists them in the same
 * order.
 */
package app.pririmex;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PririmexDriverInfo {

    public final String callCenterName;

    public final String userId;

    public final String creditGrade;

    public final String cancelCount;

    public final String cargoInsurance;

    public final String accidentInsurance;

    public PririmexDriverInfo(String callCenterName, String userId, String creditGrade, String cancelCount, String cargoInsurance, String accidentInsurance) {
        this.callCenterName = callCenterName;
        this.userId = userId;
        this.creditGrade = creditGrade;
        this.cancelCount = cancelCount;
        this.cargoInsurance = cargoInsurance;
        this.accidentInsurance = accidentInsurance;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PririmexDriverInfo)) {
            return false;
        }
        PririmexDriverInfo pririmexDriverInfo = (PririmexDriverInfo) obj;
        // Intrinsics.areEqual treats two null fields as equal, so a value missing on both sides
        // does not break equality.
        return Intrinsics.areEqual(this.callCenterName, pririmexDriverInfo.callCenterName) && Intrinsics.areEqual(this.userId, pririmexDriverInfo.userId) && Intrinsics.areEqual(this.creditGrade, pririmexDriverInfo.creditGrade) && Intrinsics.areEqual(this.cancelCount, pririmexDriverInfo.cancelCount) && Intrinsics.areEqual(this.cargoInsurance, pririmexDriverInfo.cargoInsurance) && Intrinsics.areEqual(this.accidentInsurance, pririmexDriverInfo.accidentInsurance);
    }

    public final int hashCode() {
        // Fields from callCenterName through cargoInsurance are folded with factor 31, and
        // accidentInsurance is added last without scaling.
        return this.accidentInsurance.hashCode() + HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(this.callCenterName.hashCode() * 31, this.userId, 31), this.creditGrade, 31), this.cancelCount, 31), this.cargoInsurance, 31);
    }

    public final String toString() {
        String callCenterName = this.callCenterName;
        String userId = this.userId;
        String creditGrade = this.creditGrade;
        String cancelCount = this.cancelCount;
        String cargoInsurance = this.cargoInsurance;
        String accidentInsurance = this.accidentInsurance;
        // The two HashUtils calls emit labels and values up to the cargoInsurance label, and the
        // rest are appended by hand, giving output such as PririmexDriverInfo(callCenterName=A,
        // userId=B, ...).
        StringBuilder builder = HashUtils.toStringBuilder("PririmexDriverInfo(callCenterName=", callCenterName, ", userId=", userId, ", creditGrade=");
        HashUtils.appendFields(builder, creditGrade, ", cancelCount=", cancelCount, ", cargoInsurance=");
        builder.append(cargoInsurance);
        builder.append(", accidentInsurance=");
        builder.append(accidentInsurance);
        builder.append(")");
        return builder.toString();
    }
}
