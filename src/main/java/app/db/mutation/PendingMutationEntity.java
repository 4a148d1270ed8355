/*
 * Immutable value record for one queued mutation on a provider order: identity strings, creation
 * and reconciliation times, distance and fare, grant and consent references, provider outcome
 * fields and a block of optional completion details. The constructor rejects null for six required
 * strings, and every other reference field may be null. equals, hashCode and toString all walk the
 * same 28 fields in declaration order. Two entities are therefore equal only when every field
 * matches.
 */
package app.db.mutation;

import kotlin.jvm.internal.Intrinsics;

public final class PendingMutationEntity {
    /**
     * Required. Together with the other five checked strings, it is never null after construction,
     * which hashCode relies on.
     */
    public final String accountId;
    public final String endpointId;
    public final String providerOrderId;
    public final String actionName;
    public final String originName;
    public final String delegatedSessionId;
    public final String attemptId;
    /**
     * Primitive, so always present; equals compares it with ==, and Long.hashCode folds its high
     * and low 32 bits together.
     */
    public final long createdAtEpochMillis;
    /**
     * Nullable; two nulls compare equal in equals and contribute 0 to hashCode.
     */
    public final Long lastReconciliationAtEpochMillis;
    /**
     * Boxed Integer so that absence can be represented; hashed as 0 when null.
     */
    public final Integer distanceM;
    public final Long fareKrw;
    public final String capabilityGrantRef;
    public final String consentVersion;
    /**
     * Primitive int compared with ==; Integer.hashCode is the value itself, so 3 contributes 3.
     */
    public final int historyRevision;
    public final String providerStateCode;
    public final String deliveryOutcomeName;
    /**
     * Nullable Integer; a null never equals a present value.
     */
    public final Integer providerResultCode;
    /**
     * Primitive flag; Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    public final boolean providerExplicitlyRejected;
    /**
     * First of the completion fields, each of which may be null independently of the others.
     */
    public final String completionLocalOrderId;
    public final Double completionDistanceKm;
    public final String completionStartShort;
    public final String completionEndShort;
    public final String completionStartFull;
    public final String completionEndFull;
    public final String completionVehicleType;
    public final Long completionFare;
    public final String completionMemo;
    public final String completionOrderTime;

    /**
     * Takes every field in declaration order. Only accountId, endpointId, providerOrderId,
     * actionName, originName and attemptId are checked. A null in any of them throws before any
     * field is assigned, so no partly built entity escapes.
     */
    public PendingMutationEntity(String accountId, String endpointId, String providerOrderId, String actionName, String originName, String delegatedSessionId, String attemptId, long createdAtEpochMillis, Long lastReconciliationAtEpochMillis, Integer distanceM, Long fareKrw, String capabilityGrantRef, String consentVersion, int historyRevision, String providerStateCode, String deliveryOutcomeName, Integer providerResultCode, boolean providerExplicitlyRejected, String completionLocalOrderId, Double completionDistanceKm, String completionStartShort, String completionEndShort, String completionStartFull, String completionEndFull, String completionVehicleType, Long completionFare, String completionMemo, String completionOrderTime) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        Intrinsics.checkNotNullParameter(providerOrderId, "providerOrderId");
        Intrinsics.checkNotNullParameter(actionName, "actionName");
        Intrinsics.checkNotNullParameter(originName, "originName");
        Intrinsics.checkNotNullParameter(attemptId, "attemptId");
        this.accountId = accountId;
        this.endpointId = endpointId;
        this.providerOrderId = providerOrderId;
        this.actionName = actionName;
        this.originName = originName;
        // Unlike its neighbours, delegatedSessionId is not checked and may be null.
        this.delegatedSessionId = delegatedSessionId;
        this.attemptId = attemptId;
        this.createdAtEpochMillis = createdAtEpochMillis;
        this.lastReconciliationAtEpochMillis = lastReconciliationAtEpochMillis;
        this.distanceM = distanceM;
        this.fareKrw = fareKrw;
        this.capabilityGrantRef = capabilityGrantRef;
        this.consentVersion = consentVersion;
        this.historyRevision = historyRevision;
        this.providerStateCode = providerStateCode;
        this.deliveryOutcomeName = deliveryOutcomeName;
        this.providerResultCode = providerResultCode;
        this.providerExplicitlyRejected = providerExplicitlyRejected;
        this.completionLocalOrderId = completionLocalOrderId;
        this.completionDistanceKm = completionDistanceKm;
        this.completionStartShort = completionStartShort;
        this.completionEndShort = completionEndShort;
        this.completionStartFull = completionStartFull;
        this.completionEndFull = completionEndFull;
        this.completionVehicleType = completionVehicleType;
        this.completionFare = completionFare;
        this.completionMemo = completionMemo;
        this.completionOrderTime = completionOrderTime;
    }

    @Override
    public boolean equals(Object other) {
        // An identity match skips all 28 field comparisons.
        if (this == other) {
            return true;
        }
        // Rejects null and other types; the class is final, so no subclass can make equality
        // asymmetric.
        if (!(other instanceof PendingMutationEntity)) {
            return false;
        }
        PendingMutationEntity castedOther = (PendingMutationEntity)other;
        // Intrinsics.areEqual treats two nulls as equal and a null against a value as unequal, so
        // nullable fields compare without a null guard. Comparison stops at the first field that
        // differs.
        if (!Intrinsics.areEqual(this.accountId, castedOther.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endpointId, castedOther.endpointId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerOrderId, castedOther.providerOrderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionName, castedOther.actionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originName, castedOther.originName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.delegatedSessionId, castedOther.delegatedSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attemptId, castedOther.attemptId)) {
            return false;
        }
        // Primitive fields are compared directly rather than through areEqual.
        if (this.createdAtEpochMillis != castedOther.createdAtEpochMillis) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastReconciliationAtEpochMillis, castedOther.lastReconciliationAtEpochMillis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distanceM, castedOther.distanceM)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fareKrw, castedOther.fareKrw)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.capabilityGrantRef, castedOther.capabilityGrantRef)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.consentVersion, castedOther.consentVersion)) {
            return false;
        }
        if (this.historyRevision != castedOther.historyRevision) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerStateCode, castedOther.providerStateCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryOutcomeName, castedOther.deliveryOutcomeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerResultCode, castedOther.providerResultCode)) {
            return false;
        }
        // A mismatch here returns false without looking at any completion field.
        if (this.providerExplicitlyRejected != castedOther.providerExplicitlyRejected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completionLocalOrderId, castedOther.completionLocalOrderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completionDistanceKm, castedOther.completionDistanceKm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completionStartShort, castedOther.completionStartShort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completionEndShort, castedOther.completionEndShort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completionStartFull, castedOther.completionStartFull)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completionEndFull, castedOther.completionEndFull)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completionVehicleType, castedOther.completionVehicleType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completionFare, castedOther.completionFare)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completionMemo, castedOther.completionMemo)) {
            return false;
        }
        // The last field's comparison is returned directly, so reaching this point means all 27
        // earlier fields matched.
        return Intrinsics.areEqual(this.completionOrderTime, castedOther.completionOrderTime);
    }

    @Override
    public int hashCode() {
        // Multiplier-31 fold over all 28 fields in declaration order. It starts from accountId's
        // hash, then multiplies the running value by 31 and adds each next field's hash, using 0
        // for a null nullable field; int overflow wraps. For example, if accountId hashes to 2 and
        // endpointId to 5, the value after two steps is 2*31+5 = 67. The six required strings are
        // dereferenced without a guard because the constructor rules out null.
        return ((((((((((((((((((((((((((this.accountId.hashCode() * 0x1F + this.endpointId.hashCode()) * 0x1F + this.providerOrderId.hashCode()) * 0x1F + this.actionName.hashCode()) * 0x1F + this.originName.hashCode()) * 0x1F + (this.delegatedSessionId == null ? 0 : this.delegatedSessionId.hashCode())) * 0x1F + this.attemptId.hashCode()) * 0x1F + Long.hashCode(this.createdAtEpochMillis)) * 0x1F + (this.lastReconciliationAtEpochMillis == null ? 0 : this.lastReconciliationAtEpochMillis.hashCode())) * 0x1F + (this.distanceM == null ? 0 : this.distanceM.hashCode())) * 0x1F + (this.fareKrw == null ? 0 : this.fareKrw.hashCode())) * 0x1F + (this.capabilityGrantRef == null ? 0 : this.capabilityGrantRef.hashCode())) * 0x1F + (this.consentVersion == null ? 0 : this.consentVersion.hashCode())) * 0x1F + Integer.hashCode(this.historyRevision)) * 0x1F + (this.providerStateCode == null ? 0 : this.providerStateCode.hashCode())) * 0x1F + (this.deliveryOutcomeName == null ? 0 : this.deliveryOutcomeName.hashCode())) * 0x1F + (this.providerResultCode == null ? 0 : this.providerResultCode.hashCode())) * 0x1F + Boolean.hashCode(this.providerExplicitlyRejected)) * 0x1F + (this.completionLocalOrderId == null ? 0 : this.completionLocalOrderId.hashCode())) * 0x1F + (this.completionDistanceKm == null ? 0 : this.completionDistanceKm.hashCode())) * 0x1F + (this.completionStartShort == null ? 0 : this.completionStartShort.hashCode())) * 0x1F + (this.completionEndShort == null ? 0 : this.completionEndShort.hashCode())) * 0x1F + (this.completionStartFull == null ? 0 : this.completionStartFull.hashCode())) * 0x1F + (this.completionEndFull == null ? 0 : this.completionEndFull.hashCode())) * 0x1F + (this.completionVehicleType == null ? 0 : this.completionVehicleType.hashCode())) * 0x1F + (this.completionFare == null ? 0 : this.completionFare.hashCode())) * 0x1F + (this.completionMemo == null ? 0 : this.completionMemo.hashCode())) * 0x1F + (this.completionOrderTime == null ? 0 : this.completionOrderTime.hashCode());
    }

    @Override
    public String toString() {
        // Plain concatenation, so null fields print as the text null. The prefix is a fixed
        // literal, not taken from the class name.
        return "V2PendingMutationEntity(accountId=" + this.accountId + ", endpointId=" + this.endpointId + ", providerOrderId=" + this.providerOrderId + ", actionName=" + this.actionName + ", originName=" + this.originName + ", delegatedSessionId=" + this.delegatedSessionId + ", attemptId=" + this.attemptId + ", createdAtEpochMillis=" + this.createdAtEpochMillis + ", lastReconciliationAtEpochMillis=" + this.lastReconciliationAtEpochMillis + ", distanceM=" + this.distanceM + ", fareKrw=" + this.fareKrw + ", capabilityGrantRef=" + this.capabilityGrantRef + ", consentVersion=" + this.consentVersion + ", historyRevision=" + this.historyRevision + ", providerStateCode=" + this.providerStateCode + ", deliveryOutcomeName=" + this.deliveryOutcomeName + ", providerResultCode=" + this.providerResultCode + ", providerExplicitlyRejected=" + this.providerExplicitlyRejected + ", completionLocalOrderId=" + this.completionLocalOrderId + ", completionDistanceKm=" + this.completionDistanceKm + ", completionStartShort=" + this.completionStartShort + ", completionEndShort=" + this.completionEndShort + ", completionStartFull=" + this.completionStartFull + ", completionEndFull=" + this.completionEndFull + ", completionVehicleType=" + this.completionVehicleType + ", completionFare=" + this.completionFare + ", completionMemo=" + this.completionMemo + ", completionOrderTime=" + this.completionOrderTime + ")";
    }
}
