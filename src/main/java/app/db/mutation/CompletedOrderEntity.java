/*
 * Immutable value record of one completed order, holding four required identifier strings and
 * optional trip and fare details plus a completion time. The constructor rejects null for the four
 * identifiers, while the other nullable fields may be null. Equals, hashCode and toString cover
 * all fourteen fields, so two records are equal only when every field matches.
 */
package app.db.mutation;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedOrderEntity {
    public final String accountId;
    public final String endpointId;
    public final String providerOrderId;
    public final String localOrderId;
    /**
     * Boxed and nullable; equality uses Double.equals, so two NaN values compare equal while 0.0
     * and -0.0 do not.
     */
    public final Double distanceKm;
    public final String startShort;
    public final String endShort;
    public final String startFull;
    public final String endFull;
    public final String vehicleType;
    /**
     * Nullable boxed Long; a missing fare stays null rather than becoming 0, and it hashes to 0.
     */
    public final Long fare;
    public final String memo;
    public final String orderTime;
    /**
     * Primitive, so unlike the other detail fields it is always present; it is compared with == in
     * equals.
     */
    public final long completedAtEpochMillis;
    public CompletedOrderEntity(String accountId, String endpointId, String providerOrderId, String localOrderId, Double distanceKm, String startShort, String endShort, String startFull, String endFull, String vehicleType, Long fare, String memo, String orderTime, long completedAtEpochMillis) {
        super();
        // Only these four parameters are checked; a null here fails at once with the parameter
        // name, before any field is assigned.
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        Intrinsics.checkNotNullParameter(providerOrderId, "providerOrderId");
        Intrinsics.checkNotNullParameter(localOrderId, "localOrderId");
        this.accountId = accountId;
        this.endpointId = endpointId;
        this.providerOrderId = providerOrderId;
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
        this.completedAtEpochMillis = completedAtEpochMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompletedOrderEntity)) return false;
        CompletedOrderEntity completedOrderEntity = (CompletedOrderEntity) o;
        // Intrinsics.areEqual treats two nulls as equal, so a record with a null memo equals
        // another with a null memo.
        if (!Intrinsics.areEqual(accountId, completedOrderEntity.accountId)) return false;
        if (!Intrinsics.areEqual(endpointId, completedOrderEntity.endpointId)) return false;
        if (!Intrinsics.areEqual(providerOrderId, completedOrderEntity.providerOrderId)) return false;
        if (!Intrinsics.areEqual(localOrderId, completedOrderEntity.localOrderId)) return false;
        if (!Intrinsics.areEqual(distanceKm, completedOrderEntity.distanceKm)) return false;
        if (!Intrinsics.areEqual(startShort, completedOrderEntity.startShort)) return false;
        if (!Intrinsics.areEqual(endShort, completedOrderEntity.endShort)) return false;
        if (!Intrinsics.areEqual(startFull, completedOrderEntity.startFull)) return false;
        if (!Intrinsics.areEqual(endFull, completedOrderEntity.endFull)) return false;
        if (!Intrinsics.areEqual(vehicleType, completedOrderEntity.vehicleType)) return false;
        if (!Intrinsics.areEqual(fare, completedOrderEntity.fare)) return false;
        if (!Intrinsics.areEqual(memo, completedOrderEntity.memo)) return false;
        if (!Intrinsics.areEqual(orderTime, completedOrderEntity.orderTime)) return false;
        // The primitive timestamp is compared last, after every boxed or string field has matched.
        return completedAtEpochMillis == completedOrderEntity.completedAtEpochMillis;
    }

    @Override
    public int hashCode() {
        // The identifiers are hashed without a null check because the constructor guarantees they
        // are non-null; nullable fields below add 0 when null.
        int result = accountId.hashCode();
        result = 31 * result + endpointId.hashCode();
        result = 31 * result + providerOrderId.hashCode();
        result = 31 * result + localOrderId.hashCode();
        result = 31 * result + (distanceKm == null ? 0 : distanceKm.hashCode());
        result = 31 * result + (startShort == null ? 0 : startShort.hashCode());
        result = 31 * result + (endShort == null ? 0 : endShort.hashCode());
        result = 31 * result + (startFull == null ? 0 : startFull.hashCode());
        result = 31 * result + (endFull == null ? 0 : endFull.hashCode());
        result = 31 * result + (vehicleType == null ? 0 : vehicleType.hashCode());
        result = 31 * result + (fare == null ? 0 : fare.hashCode());
        result = 31 * result + (memo == null ? 0 : memo.hashCode());
        result = 31 * result + (orderTime == null ? 0 : orderTime.hashCode());
        // Long.hashCode folds the high and low 32 bits together, so timestamps that differ only in
        // the upper bits still change the hash.
        result = 31 * result + Long.hashCode(completedAtEpochMillis);
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null; the label printed is V2CompletedOrderEntity.
        return "V2CompletedOrderEntity(accountId=" + accountId + ", endpointId=" + endpointId + ", providerOrderId=" + providerOrderId + ", localOrderId=" + localOrderId + ", distanceKm=" + distanceKm + ", startShort=" + startShort + ", endShort=" + endShort + ", startFull=" + startFull + ", endFull=" + endFull + ", vehicleType=" + vehicleType + ", fare=" + fare + ", memo=" + memo + ", orderTime=" + orderTime + ", completedAtEpochMillis=" + completedAtEpochMillis + ")";
    }
}
