/*
 * Value holder for ten order fields, validated on construction and compared by value. All fields
 * are assigned first and the checks run afterwards, so a failed check throws
 * IllegalArgumentException and the constructor returns no instance. Only localOrderId, distanceKm
 * and fare are checked. The other seven values are stored as given and may be null.
 * ProviderMutationRequest accepts a snapshot only when its action is COMPLETE.
 */
package app.confirm;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProviderCompletionSnapshot {
    public final String localOrderId;
    public final Double distanceKm;
    public final String startShort;
    public final String endShort;
    public final String startFull;
    public final String endFull;
    public final String vehicleType;
    public final Long fare;
    public final String memo;
    public final String orderTime;

    public ProviderCompletionSnapshot(String localOrderId, Double distanceKm, String startShort, String endShort, String startFull, String endFull, String vehicleType, Long fare, String memo, String orderTime) {
        this.localOrderId = localOrderId;
        this.distanceKm = distanceKm;
        this.startShort = startShort;
        this.endShort = endShort;
        this.startFull = startFull;
        this.endFull = endFull;
        this.vehicleType = vehicleType;
        this.fare = fare;
        this.memo = memo;
        this.orderTime = orderTime;
        // Rejected when StringsKt.isBlank holds for localOrderId or when it exceeds 256 characters.
        if (!(!StringsKt.isBlank(localOrderId)) || !(localOrderId.length() <= 256)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (distanceKm != null) {
            double dist = distanceKm.doubleValue();
            // NaN fails every comparison, and the infinities fall outside the bounds, so none of
            // them pass this check. A finite value must lie in 0.0..2000.0 inclusive: 2000.0
            // passes and 2000.5 throws. A null distance skips the check.
            if (!(Math.abs(dist) <= Double.MAX_VALUE && 0.0d <= dist && dist <= 2000.0d)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        if (fare != null) {
            long distFare = fare.longValue();
            // The fare must lie in 0..100,000,000 inclusive (below 100000001). This is the same
            // range ProviderMutationRequest enforces on fareKrw.
            if (!(0 <= distFare && distFare < 100000001)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProviderCompletionSnapshot)) return false;
        ProviderCompletionSnapshot o = (ProviderCompletionSnapshot) obj;
        // Intrinsics.areEqual compares the boxed Double with equals. A distanceKm of -0.0 passes
        // the range check, yet a snapshot holding it is unequal to one holding 0.0.
        return Intrinsics.areEqual(this.localOrderId, o.localOrderId) && Intrinsics.areEqual(this.distanceKm, o.distanceKm) && Intrinsics.areEqual(this.startShort, o.startShort) && Intrinsics.areEqual(this.endShort, o.endShort) && Intrinsics.areEqual(this.startFull, o.startFull) && Intrinsics.areEqual(this.endFull, o.endFull) && Intrinsics.areEqual(this.vehicleType, o.vehicleType) && Intrinsics.areEqual(this.fare, o.fare) && Intrinsics.areEqual(this.memo, o.memo) && Intrinsics.areEqual(this.orderTime, o.orderTime);
    }

    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 after each and counting a null
        // as 0. localOrderId is the only field whose hashCode is called without a null guard.
        int result = this.localOrderId.hashCode() * 31;
        Double row0 = this.distanceKm;
        int row0Hc = row0 == null ? 0 : row0.hashCode();
        int result2 = (result + row0Hc) * 31;
        String str = this.startShort;
        int strHc = str == null ? 0 : str.hashCode();
        int result3 = (result2 + strHc) * 31;
        String str2 = this.endShort;
        int strHc2 = str2 == null ? 0 : str2.hashCode();
        int result4 = (result3 + strHc2) * 31;
        String str3 = this.startFull;
        int strHc3 = str3 == null ? 0 : str3.hashCode();
        int result5 = (result4 + strHc3) * 31;
        String str4 = this.endFull;
        int strHc4 = str4 == null ? 0 : str4.hashCode();
        int result6 = (result5 + strHc4) * 31;
        String str5 = this.vehicleType;
        int strHc5 = str5 == null ? 0 : str5.hashCode();
        int result7 = (result6 + strHc5) * 31;
        Long row08 = this.fare;
        int row08Hc = row08 == null ? 0 : row08.hashCode();
        int result8 = (result7 + row08Hc) * 31;
        String str6 = this.memo;
        int strHc6 = str6 == null ? 0 : str6.hashCode();
        int result9 = (result8 + strHc6) * 31;
        String str7 = this.orderTime;
        return result9 + (str7 != null ? str7.hashCode() : 0);
    }

    public String toString() {
        return "ProviderCompletionSnapshot(localOrderId=" + this.localOrderId + ", distanceKm=" + this.distanceKm + ", startShort=" + this.startShort + ", endShort=" + this.endShort + ", startFull=" + this.startFull + ", endFull=" + this.endFull + ", vehicleType=" + this.vehicleType + ", fare=" + this.fare + ", memo=" + this.memo + ", orderTime=" + this.orderTime + ")";
    }
}
