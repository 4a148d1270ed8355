/*
 * Immutable order record holding a provider's identifiers, route text, fare, provider codes and
 * optional pickup and dropoff GeoPoints in public final fields. The full constructor assigns every
 * field as given. The mask constructor and copy$default both build an argument list from a bitmask
 * and then call it: the first nulls chosen optional arguments, and the second replaces at most
 * five fields of an existing order. equals, hashCode and toString each walk the same 29 fields in
 * the full constructor's parameter order, so a new field must be added to all three and to both
 * bitmask paths.
 */
package app.order;

import U2.Intrinsics;

public final class Order {
    /**
     * Fields from distanceKm to vehicleType are declared alphabetically, not in constructor order,
     * so match them to parameters by name.
     */
    public final Double distanceKm;
    public final String endFull;
    public final String endShort;
    public final Long fare;
    /**
     * firstSeenAt and lastSeenAt are always null when the mask constructor is used, and
     * copy$default carries both over unchanged.
     */
    public final String firstSeenAt;
    public final String id;
    public final String lastSeenAt;
    public final String memo;
    public final String orderTime;
    public final String providerCompanyCode;
    public final String providerHasteCode;
    public final String providerId;
    public final String providerOrderChannelCode;
    public final String providerOrderId;
    public final String providerStateCode;
    public final String providerTaxInvoiceCode;
    public final String providerTripCode;
    public final String providerTruckCode;
    public final String rawPayloadHash;
    public final String startFull;
    public final String startShort;
    public final OrderStatus status;
    public final String userId;
    public final String vehicleType;
    /**
     * Boxed, so null is a third state besides true and false; the mask constructor yields null for
     * it when bit 2097152 is set.
     */
    public final Boolean ownCompanyOrder;
    /**
     * A non-null point has already passed the GeoPoint range and origin checks; null means no
     * coordinate and adds 0 to hashCode.
     */
    public final GeoPoint pickupPoint;
    public final GeoPoint dropoffPoint;
    public final String coordinateSource;
    public final Integer coordinateFormatVersion;

    // Each set bit in mask replaces the matching optional argument with null; firstSeenAt and lastSeenAt start as null.
    public Order(String id, String userId, String providerId, String providerOrderId, OrderStatus status, Double distanceKm, String startShort, String endShort, String startFull, String endFull, String vehicleType, Long fare, String memo, String orderTime, String providerStateCode, String providerTruckCode, String providerTripCode, String providerHasteCode, String providerTaxInvoiceCode, String providerCompanyCode, String providerOrderChannelCode, Boolean ownCompanyOrder, String rawPayloadHash, GeoPoint pickupPoint, GeoPoint dropoffPoint, String coordinateSource, Integer coordinateFormatVersion, int mask) {
        // Bit n stands for the n-th parameter (from 0) of the full constructor, which is why
        // pickupPoint uses 33554432 (bit 25) although it sits at index 23 here: bits 23 and 24
        // belong to the always-null timestamps. Only bit 1, bits 14 to 22 and bits 25 to 28 are
        // tested; other bits, such as 32 for distanceKm, change nothing. Example: mask 2 | 16384 =
        // 16386 nulls userId and providerStateCode and passes everything else through.
        this(id, (mask & 2) != 0 ? null : userId, providerId, providerOrderId, status, distanceKm, startShort, endShort, startFull, endFull, vehicleType, fare, memo, orderTime, (mask & 16384) != 0 ? null : providerStateCode, (mask & 32768) != 0 ? null : providerTruckCode, (mask & 65536) != 0 ? null : providerTripCode, (mask & 131072) != 0 ? null : providerHasteCode, (262144 & mask) != 0 ? null : providerTaxInvoiceCode, (mask & 524288) != 0 ? null : providerCompanyCode, (mask & 1048576) != 0 ? null : providerOrderChannelCode, (mask & 2097152) != 0 ? null : ownCompanyOrder, (mask & 4194304) != 0 ? null : rawPayloadHash, null, null, (mask & 33554432) != 0 ? null : pickupPoint, (mask & 67108864) != 0 ? null : dropoffPoint, (mask & 134217728) != 0 ? null : coordinateSource, (mask & 268435456) != 0 ? null : coordinateFormatVersion);
    }

    /**
     * Assigns each argument to its field as given, with no conversion; Intrinsics.e runs on id,
     * providerId and providerOrderId before any field is set, but not on status.
     */
    public Order(String id, String userId, String providerId, String providerOrderId, OrderStatus status, Double distanceKm, String startShort, String endShort, String startFull, String endFull, String vehicleType, Long fare, String memo, String orderTime, String providerStateCode, String providerTruckCode, String providerTripCode, String providerHasteCode, String providerTaxInvoiceCode, String providerCompanyCode, String providerOrderChannelCode, Boolean ownCompanyOrder, String rawPayloadHash, String firstSeenAt, String lastSeenAt, GeoPoint pickupPoint, GeoPoint dropoffPoint, String coordinateSource, Integer coordinateFormatVersion) {
        Intrinsics.e(id, "id");
        Intrinsics.e(providerId, "providerId");
        Intrinsics.e(providerOrderId, "providerOrderId");
        this.id = id;
        this.userId = userId;
        this.providerId = providerId;
        this.providerOrderId = providerOrderId;
        // A null status is stored as given; equals and toString still work, but hashCode
        // dereferences status and throws NullPointerException for such an order.
        this.status = status;
        this.distanceKm = distanceKm;
        this.startShort = startShort;
        this.endShort = endShort;
        this.startFull = startFull;
        this.endFull = endFull;
        this.vehicleType = vehicleType;
        this.fare = fare;
        this.memo = memo;
        this.orderTime = orderTime;
        this.providerStateCode = providerStateCode;
        this.providerTruckCode = providerTruckCode;
        this.providerTripCode = providerTripCode;
        this.providerHasteCode = providerHasteCode;
        this.providerTaxInvoiceCode = providerTaxInvoiceCode;
        this.providerCompanyCode = providerCompanyCode;
        this.providerOrderChannelCode = providerOrderChannelCode;
        this.ownCompanyOrder = ownCompanyOrder;
        this.rawPayloadHash = rawPayloadHash;
        this.firstSeenAt = firstSeenAt;
        this.lastSeenAt = lastSeenAt;
        this.pickupPoint = pickupPoint;
        this.dropoffPoint = dropoffPoint;
        this.coordinateSource = coordinateSource;
        this.coordinateFormatVersion = coordinateFormatVersion;
    }

    // Each set bit in mask keeps the original order's value instead of the given argument.
    public static Order copy$default(Order order, String id, String userId, String providerId, OrderStatus status, String providerStateCode, int mask) {
        String newId = (mask & 1) != 0 ? order.id : id;
        String newUserId = (mask & 2) != 0 ? order.userId : userId;
        String newProviderId = (mask & 4) != 0 ? order.providerId : providerId;
        String providerOrderId = order.providerOrderId;
        OrderStatus newStatus = (mask & 16) != 0 ? order.status : status;
        Double distanceKm = order.distanceKm;
        String startShort = order.startShort;
        String endShort = order.endShort;
        String startFull = order.startFull;
        String endFull = order.endFull;
        String vehicleType = order.vehicleType;
        Long fare = order.fare;
        String memo = order.memo;
        String orderTime = order.orderTime;
        String newProviderStateCode = (mask & 16384) != 0 ? order.providerStateCode : providerStateCode;
        String providerTruckCode = order.providerTruckCode;
        String providerTripCode = order.providerTripCode;
        String providerHasteCode = order.providerHasteCode;
        String providerTaxInvoiceCode = order.providerTaxInvoiceCode;
        String providerCompanyCode = order.providerCompanyCode;
        String providerOrderChannelCode = order.providerOrderChannelCode;
        Boolean ownCompanyOrder = order.ownCompanyOrder;
        String rawPayloadHash = order.rawPayloadHash;
        String firstSeenAt = order.firstSeenAt;
        String lastSeenAt = order.lastSeenAt;
        GeoPoint pickupPoint = order.pickupPoint;
        GeoPoint dropoffPoint = order.dropoffPoint;
        String coordinateSource = order.coordinateSource;
        Integer coordinateFormatVersion = order.coordinateFormatVersion;
        // Unlike the full constructor, status is passed to Intrinsics.e here too, and all four
        // checks run before the new Order is built.
        Intrinsics.e(newId, "id");
        Intrinsics.e(newProviderId, "providerId");
        Intrinsics.e(providerOrderId, "providerOrderId");
        Intrinsics.e(newStatus, "status");
        // Going through the full constructor rather than the mask constructor keeps firstSeenAt
        // and lastSeenAt from the source order.
        return new Order(newId, newUserId, newProviderId, providerOrderId, newStatus, distanceKm, startShort, endShort, startFull, endFull, vehicleType, fare, memo, orderTime, newProviderStateCode, providerTruckCode, providerTripCode, providerHasteCode, providerTaxInvoiceCode, providerCompanyCode, providerOrderChannelCode, ownCompanyOrder, rawPayloadHash, firstSeenAt, lastSeenAt, pickupPoint, dropoffPoint, coordinateSource, coordinateFormatVersion);
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Order)) {
            return false;
        }
        Order order = (Order) obj;
        // All 29 fields take part, so two orders that differ only in lastSeenAt or rawPayloadHash
        // are unequal; status uses == since each enum constant is a single instance.
        return Intrinsics.areEqual(this.id, order.id) && Intrinsics.areEqual(this.userId, order.userId) && Intrinsics.areEqual(this.providerId, order.providerId) && Intrinsics.areEqual(this.providerOrderId, order.providerOrderId) && this.status == order.status && Intrinsics.areEqual(this.distanceKm, order.distanceKm) && Intrinsics.areEqual(this.startShort, order.startShort) && Intrinsics.areEqual(this.endShort, order.endShort) && Intrinsics.areEqual(this.startFull, order.startFull) && Intrinsics.areEqual(this.endFull, order.endFull) && Intrinsics.areEqual(this.vehicleType, order.vehicleType) && Intrinsics.areEqual(this.fare, order.fare) && Intrinsics.areEqual(this.memo, order.memo) && Intrinsics.areEqual(this.orderTime, order.orderTime) && Intrinsics.areEqual(this.providerStateCode, order.providerStateCode) && Intrinsics.areEqual(this.providerTruckCode, order.providerTruckCode) && Intrinsics.areEqual(this.providerTripCode, order.providerTripCode) && Intrinsics.areEqual(this.providerHasteCode, order.providerHasteCode) && Intrinsics.areEqual(this.providerTaxInvoiceCode, order.providerTaxInvoiceCode) && Intrinsics.areEqual(this.providerCompanyCode, order.providerCompanyCode) && Intrinsics.areEqual(this.providerOrderChannelCode, order.providerOrderChannelCode) && Intrinsics.areEqual(this.ownCompanyOrder, order.ownCompanyOrder) && Intrinsics.areEqual(this.rawPayloadHash, order.rawPayloadHash) && Intrinsics.areEqual(this.firstSeenAt, order.firstSeenAt) && Intrinsics.areEqual(this.lastSeenAt, order.lastSeenAt) && Intrinsics.areEqual(this.pickupPoint, order.pickupPoint) && Intrinsics.areEqual(this.dropoffPoint, order.dropoffPoint) && Intrinsics.areEqual(this.coordinateSource, order.coordinateSource) && Intrinsics.areEqual(this.coordinateFormatVersion, order.coordinateFormatVersion);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the same fields in the same order as equals, so equal orders
        // hash alike. Nullable fields add 0 when null, while id, providerId, providerOrderId and
        // status are dereferenced directly; int overflow simply wraps.
        int result = this.id.hashCode() * 31;
        String userIdValue = this.userId;
        // Enum hashCode is the identity hash, so an order's hash can differ between JVM runs and
        // is not suitable as a persisted key.
        result = (((result + (userIdValue == null ? 0 : userIdValue.hashCode())) * 31 + this.providerId.hashCode()) * 31 + this.providerOrderId.hashCode()) * 31 + this.status.hashCode();
        result = result * 31 + (this.distanceKm == null ? 0 : this.distanceKm.hashCode());
        result = result * 31 + (this.startShort == null ? 0 : this.startShort.hashCode());
        result = result * 31 + (this.endShort == null ? 0 : this.endShort.hashCode());
        result = result * 31 + (this.startFull == null ? 0 : this.startFull.hashCode());
        result = result * 31 + (this.endFull == null ? 0 : this.endFull.hashCode());
        result = result * 31 + (this.vehicleType == null ? 0 : this.vehicleType.hashCode());
        result = result * 31 + (this.fare == null ? 0 : this.fare.hashCode());
        result = result * 31 + (this.memo == null ? 0 : this.memo.hashCode());
        result = result * 31 + (this.orderTime == null ? 0 : this.orderTime.hashCode());
        result = result * 31 + (this.providerStateCode == null ? 0 : this.providerStateCode.hashCode());
        result = result * 31 + (this.providerTruckCode == null ? 0 : this.providerTruckCode.hashCode());
        result = result * 31 + (this.providerTripCode == null ? 0 : this.providerTripCode.hashCode());
        result = result * 31 + (this.providerHasteCode == null ? 0 : this.providerHasteCode.hashCode());
        result = result * 31 + (this.providerTaxInvoiceCode == null ? 0 : this.providerTaxInvoiceCode.hashCode());
        result = result * 31 + (this.providerCompanyCode == null ? 0 : this.providerCompanyCode.hashCode());
        result = result * 31 + (this.providerOrderChannelCode == null ? 0 : this.providerOrderChannelCode.hashCode());
        result = result * 31 + (this.ownCompanyOrder == null ? 0 : this.ownCompanyOrder.hashCode());
        result = result * 31 + (this.rawPayloadHash == null ? 0 : this.rawPayloadHash.hashCode());
        result = result * 31 + (this.firstSeenAt == null ? 0 : this.firstSeenAt.hashCode());
        result = result * 31 + (this.lastSeenAt == null ? 0 : this.lastSeenAt.hashCode());
        result = result * 31 + (this.pickupPoint == null ? 0 : this.pickupPoint.hashCode());
        result = result * 31 + (this.dropoffPoint == null ? 0 : this.dropoffPoint.hashCode());
        result = result * 31 + (this.coordinateSource == null ? 0 : this.coordinateSource.hashCode());
        // Same null-to-0 rule as above, written with the test reversed.
        return result * 31 + (this.coordinateFormatVersion != null ? this.coordinateFormatVersion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field, including memo and rawPayloadHash; pickup and dropoff points print
        // through GeoPoint.toString, or as null.
        return "Order(id=" + this.id + ", userId=" + this.userId + ", providerId=" + this.providerId + ", providerOrderId=" + this.providerOrderId + ", status=" + this.status + ", distanceKm=" + this.distanceKm + ", startShort=" + this.startShort + ", endShort=" + this.endShort + ", startFull=" + this.startFull + ", endFull=" + this.endFull + ", vehicleType=" + this.vehicleType + ", fare=" + this.fare + ", memo=" + this.memo + ", orderTime=" + this.orderTime + ", providerStateCode=" + this.providerStateCode + ", providerTruckCode=" + this.providerTruckCode + ", providerTripCode=" + this.providerTripCode + ", providerHasteCode=" + this.providerHasteCode + ", providerTaxInvoiceCode=" + this.providerTaxInvoiceCode + ", providerCompanyCode=" + this.providerCompanyCode + ", providerOrderChannelCode=" + this.providerOrderChannelCode + ", ownCompanyOrder=" + this.ownCompanyOrder + ", rawPayloadHash=" + this.rawPayloadHash + ", firstSeenAt=" + this.firstSeenAt + ", lastSeenAt=" + this.lastSeenAt + ", pickupPoint=" + this.pickupPoint + ", dropoffPoint=" + this.dropoffPoint + ", coordinateSource=" + this.coordinateSource + ", coordinateFormatVersion=" + this.coordinateFormatVersion + ")";
    }
}
