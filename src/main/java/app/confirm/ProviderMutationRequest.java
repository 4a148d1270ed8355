/*
 * Immutable, self-validating request to apply one OrderAction to a provider order. It carries the
 * account, endpoint and order ids, the MutationTrigger origin, and the session, grant and consent
 * references that origins other than USER_BUTTON must carry. The primary constructor stores every
 * field and then checks length caps, numeric ranges and cross-field rules, throwing
 * IllegalArgumentException at the first failure. The masked constructor and copy$default both go
 * through that constructor, so every instance they produce has passed the same checks. equals,
 * hashCode and toString cover all twenty fields.
 */
package app.confirm;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.HashUtils;

public final class ProviderMutationRequest {
    public final String accountId;
    public final String endpointId;
    public final String providerOrderId;
    public final OrderAction action;
    public final MutationTrigger origin;
    /**
     * At most 128 characters when present. It must be non-null and non-blank whenever origin is
     * not USER_BUTTON.
     */
    public final String delegatedSessionId;
    public final String attemptId;
    public final String providerStateCode;
    public final String providerTruckCode;
    public final String cancelAvailableTime;
    public final String completionAuxValue;
    /**
     * When present, an integer in 0..2,000,000 inclusive. This bound is 1000 times
     * ProviderCompletionSnapshot's 2000.0 cap on distanceKm.
     */
    public final Integer distanceM;
    public final Long fareKrw;
    /**
     * When present, 1..80 characters. The empty string fails that length check, but a
     * whitespace-only value such as "  " passes it and is rejected only by the delegation rule,
     * which the legacy flag can waive.
     */
    public final String capabilityGrantRef;
    public final String consentVersion;
    public final ProviderCompletionSnapshot completionSnapshot;
    /**
     * The three persisted fields are not range-checked. copy$default can replace all three but
     * cannot change legacyHistoryProofMissing.
     */
    public final DeliveryOutcome persistedDeliveryOutcome;
    public final Integer persistedProviderResultCode;
    public final boolean persistedProviderExplicitlyRejected;
    /**
     * When true, origin must not be USER_BUTTON, and the grant and consent requirement for that
     * origin is waived. The session requirement still applies.
     */
    public final boolean legacyHistoryProofMissing;

    public ProviderMutationRequest(String accountId, String endpointId, String providerOrderId, OrderAction action, MutationTrigger origin, String delegatedSessionId, String attemptId, String providerStateCode, String providerTruckCode, String cancelAvailableTime, String completionAuxValue, Integer distanceM, Long fareKrw, String capabilityGrantRef, String consentVersion, ProviderCompletionSnapshot completionSnapshot, DeliveryOutcome persistedDeliveryOutcome, Integer persistedProviderResultCode, boolean persistedProviderExplicitlyRejected, boolean legacyHistoryProofMissing) {
        // accountId, endpointId, providerOrderId, action, origin and attemptId are each passed to
        // Intrinsics.checkNotNullParameter. All other fields may be null.
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        Intrinsics.checkNotNullParameter(providerOrderId, "providerOrderId");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(attemptId, "attemptId");
        this.accountId = accountId;
        this.endpointId = endpointId;
        this.providerOrderId = providerOrderId;
        this.action = action;
        this.origin = origin;
        this.delegatedSessionId = delegatedSessionId;
        this.attemptId = attemptId;
        this.providerStateCode = providerStateCode;
        this.providerTruckCode = providerTruckCode;
        this.cancelAvailableTime = cancelAvailableTime;
        this.completionAuxValue = completionAuxValue;
        this.distanceM = distanceM;
        this.fareKrw = fareKrw;
        this.capabilityGrantRef = capabilityGrantRef;
        this.consentVersion = consentVersion;
        this.completionSnapshot = completionSnapshot;
        this.persistedDeliveryOutcome = persistedDeliveryOutcome;
        this.persistedProviderResultCode = persistedProviderResultCode;
        this.persistedProviderExplicitlyRejected = persistedProviderExplicitlyRejected;
        this.legacyHistoryProofMissing = legacyHistoryProofMissing;
        // Each required id must not satisfy StringsKt.isBlank and has a length cap: accountId 128,
        // endpointId 32, providerOrderId 128, attemptId 128.
        if (!(!StringsKt.isBlank(accountId)) || !(accountId.length() <= 128)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(!StringsKt.isBlank(endpointId)) || !(endpointId.length() <= 32)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(!StringsKt.isBlank(providerOrderId)) || !(providerOrderId.length() <= 128)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(!StringsKt.isBlank(attemptId)) || !(attemptId.length() <= 128)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Optional strings are length-checked only when non-null, and an empty string passes:
        // providerStateCode "" is accepted, while 65 characters throws.
        if (delegatedSessionId != null && !(delegatedSessionId.length() <= 128)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (providerStateCode != null && !(providerStateCode.length() <= 64)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (providerTruckCode != null && !(providerTruckCode.length() <= 64)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (cancelAvailableTime != null && !(cancelAvailableTime.length() <= 64)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (completionAuxValue != null && !(completionAuxValue.length() <= 256)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Inclusive range 0..2,000,000: 2000000 passes, while 2000001 and -1 throw.
        if (distanceM != null) {
            int length = distanceM.intValue();
            if (!(0 <= length && length < 2000001)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // Inclusive range 0..100,000,000, the same bounds as ProviderCompletionSnapshot.fare.
        if (fareKrw != null) {
            long length2 = fareKrw.longValue();
            if (!(0 <= length2 && length2 < 100000001)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // capabilityGrantRef must be 1..80 characters here, and consentVersion below must be
        // 1..40.
        if (capabilityGrantRef != null) {
            int length3 = capabilityGrantRef.length();
            if (!(1 <= length3 && length3 < 81)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        if (consentVersion != null) {
            int length4 = consentVersion.length();
            if (!(1 <= length4 && length4 < 41)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // A completion snapshot is allowed only with OrderAction.COMPLETE, while any action may
        // leave the snapshot null.
        if (completionSnapshot != null && action != OrderAction.COMPLETE) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Any origin other than USER_BUTTON needs a delegatedSessionId that is non-null and does
        // not satisfy StringsKt.isBlank. legacyHistoryProofMissing does not waive this check.
        if (origin != MutationTrigger.USER_BUTTON && (delegatedSessionId == null || StringsKt.isBlank(delegatedSessionId))) {
            throw new IllegalArgumentException("위임 조작에는 활성 세션 식별자가 필요합니다.");
        }
        // For origins other than USER_BUTTON, the grant and the consent version must both be
        // non-null and non-blank unless legacyHistoryProofMissing is true. For example, grant "g1"
        // with a null consentVersion throws here when the flag is false and passes when it is
        // true. This check runs after the session check, so a request missing both the session and
        // the grant gets the session message.
        if (origin != MutationTrigger.USER_BUTTON && ((capabilityGrantRef == null || StringsKt.isBlank(capabilityGrantRef) || consentVersion == null || StringsKt.isBlank(consentVersion)) && !legacyHistoryProofMissing)) {
            throw new IllegalArgumentException("위임 조작에는 허가와 동의 참조가 필요합니다.");
        }
        // USER_BUTTON with the flag set throws. Combined with the session check above, any request
        // that sets legacyHistoryProofMissing carries a non-blank delegatedSessionId.
        if (legacyHistoryProofMissing && origin == MutationTrigger.USER_BUTTON) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    // cancelAvailableTime and completionAuxValue always start out null here.
    public ProviderMutationRequest(String str, String str2, String str3, OrderAction orderAction, MutationTrigger mutationTrigger, String str4, String str5, String str6, String str7, Integer num, Long l, String str10, String str11, ProviderCompletionSnapshot providerCompletionSnapshot, DeliveryOutcome deliveryOutcome, Integer num2, boolean z, boolean z2, int i) {
        // Bit 256 of i makes providerTruckCode null. Bits 65536, 131072, 262144 and 524288 reset
        // persistedDeliveryOutcome, persistedProviderResultCode,
        // persistedProviderExplicitlyRejected and legacyHistoryProofMissing to null, null, false
        // and false. No other bit is read. For example, i = 589824 (65536 | 524288) drops the
        // outcome and clears the legacy flag and keeps every other argument.
        this(str, str2, str3, orderAction, mutationTrigger, str4, str5, str6, (i & 256) != 0 ? null : str7, null, null, num, l, str10, str11, providerCompletionSnapshot, (65536 & i) != 0 ? null : deliveryOutcome, (131072 & i) != 0 ? null : num2, (262144 & i) != 0 ? false : z, (i & 524288) != 0 ? false : z2);
    }

    /**
     * Bits 2 (endpointId), 512 (cancelAvailableTime), 1024 (completionAuxValue) and 65536, 131072
     * and 262144 (the three persisted fields) each select one field. A set bit keeps the original
     * value, and a clear bit takes the argument, even a null one. All other fields, including
     * legacyHistoryProofMissing, are copied unchanged. For example, i = 1538 (2 | 512 | 1024)
     * replaces only the three persisted fields. The result goes through the primary constructor,
     * so a clear bit 2 with a null endpointId throws, and so does a 33-character endpointId.
     */
    public static ProviderMutationRequest copy$default(ProviderMutationRequest providerMutationRequest, String str, String str2, String str3, DeliveryOutcome deliveryOutcome, Integer num2, boolean z, int i) {
        String str5 = (i & 2) != 0 ? providerMutationRequest.endpointId : str;
        String str6 = (i & 512) != 0 ? providerMutationRequest.cancelAvailableTime : str2;
        String str7 = (i & 1024) != 0 ? providerMutationRequest.completionAuxValue : str3;
        DeliveryOutcome deliveryOutcome2 = (i & 65536) != 0 ? providerMutationRequest.persistedDeliveryOutcome : deliveryOutcome;
        Integer num3 = (i & 131072) != 0 ? providerMutationRequest.persistedProviderResultCode : num2;
        boolean z2 = (i & 262144) != 0 ? providerMutationRequest.persistedProviderExplicitlyRejected : z;
        providerMutationRequest.getClass();
        String accountId = providerMutationRequest.accountId;
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        String endpointId = str5;
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        String providerOrderId = providerMutationRequest.providerOrderId;
        Intrinsics.checkNotNullParameter(providerOrderId, "providerOrderId");
        OrderAction action = providerMutationRequest.action;
        Intrinsics.checkNotNullParameter(action, "action");
        MutationTrigger origin = providerMutationRequest.origin;
        Intrinsics.checkNotNullParameter(origin, "origin");
        String attemptId = providerMutationRequest.attemptId;
        Intrinsics.checkNotNullParameter(attemptId, "attemptId");
        return new ProviderMutationRequest(accountId, endpointId, providerOrderId, action, origin, providerMutationRequest.delegatedSessionId, attemptId, providerMutationRequest.providerStateCode, providerMutationRequest.providerTruckCode, str6, str7, providerMutationRequest.distanceM, providerMutationRequest.fareKrw, providerMutationRequest.capabilityGrantRef, providerMutationRequest.consentVersion, providerMutationRequest.completionSnapshot, deliveryOutcome2, num3, z2, providerMutationRequest.legacyHistoryProofMissing);
    }

    /**
     * Compares all twenty fields. Enums are compared by identity and the snapshot through its own
     * equals.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderMutationRequest)) {
            return false;
        }
        ProviderMutationRequest providerMutationRequest = (ProviderMutationRequest) other;
        return Intrinsics.areEqual(this.accountId, providerMutationRequest.accountId) && Intrinsics.areEqual(this.endpointId, providerMutationRequest.endpointId) && Intrinsics.areEqual(this.providerOrderId, providerMutationRequest.providerOrderId) && this.action == providerMutationRequest.action && this.origin == providerMutationRequest.origin && Intrinsics.areEqual(this.delegatedSessionId, providerMutationRequest.delegatedSessionId) && Intrinsics.areEqual(this.attemptId, providerMutationRequest.attemptId) && Intrinsics.areEqual(this.providerStateCode, providerMutationRequest.providerStateCode) && Intrinsics.areEqual(this.providerTruckCode, providerMutationRequest.providerTruckCode) && Intrinsics.areEqual(this.cancelAvailableTime, providerMutationRequest.cancelAvailableTime) && Intrinsics.areEqual(this.completionAuxValue, providerMutationRequest.completionAuxValue) && Intrinsics.areEqual(this.distanceM, providerMutationRequest.distanceM) && Intrinsics.areEqual(this.fareKrw, providerMutationRequest.fareKrw) && Intrinsics.areEqual(this.capabilityGrantRef, providerMutationRequest.capabilityGrantRef) && Intrinsics.areEqual(this.consentVersion, providerMutationRequest.consentVersion) && Intrinsics.areEqual(this.completionSnapshot, providerMutationRequest.completionSnapshot) && this.persistedDeliveryOutcome == providerMutationRequest.persistedDeliveryOutcome && Intrinsics.areEqual(this.persistedProviderResultCode, providerMutationRequest.persistedProviderResultCode) && this.persistedProviderExplicitlyRejected == providerMutationRequest.persistedProviderExplicitlyRejected && this.legacyHistoryProofMissing == providerMutationRequest.legacyHistoryProofMissing;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with a factor of 31. The strings that are never
        // null go through HashUtils.mixString, and persistedProviderExplicitlyRejected goes
        // through mixBoolean. Nullable fields add 0 when null, and legacyHistoryProofMissing is
        // added last through Boolean.hashCode.
        int iHashCode = (this.action.hashCode() + HashUtils.mixString(HashUtils.mixString(this.accountId.hashCode() * 31, this.endpointId, 31), this.providerOrderId, 31)) * 31;
        int iHashCode1 = (this.origin.hashCode() + iHashCode) * 31;
        String str = this.delegatedSessionId;
        int iHashCode2 = HashUtils.mixString((iHashCode1 + (str == null ? 0 : str.hashCode())) * 31, this.attemptId, 31);
        String str2 = this.providerStateCode;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.providerTruckCode;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.cancelAvailableTime;
        int iHashCode5 = (iHashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.completionAuxValue;
        int iHashCode6 = (iHashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Integer num = this.distanceM;
        int iHashCode7 = (iHashCode6 + (num == null ? 0 : num.hashCode())) * 31;
        Long l = this.fareKrw;
        int iHashCode8 = (iHashCode7 + (l == null ? 0 : l.hashCode())) * 31;
        String str6 = this.capabilityGrantRef;
        int iHashCode9 = (iHashCode8 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.consentVersion;
        int iHashCode10 = (iHashCode9 + (str7 == null ? 0 : str7.hashCode())) * 31;
        ProviderCompletionSnapshot providerCompletionSnapshot = this.completionSnapshot;
        int iHashCode11 = (iHashCode10 + (providerCompletionSnapshot == null ? 0 : providerCompletionSnapshot.hashCode())) * 31;
        DeliveryOutcome deliveryOutcome = this.persistedDeliveryOutcome;
        int iHashCode12 = (iHashCode11 + (deliveryOutcome == null ? 0 : deliveryOutcome.hashCode())) * 31;
        Integer num2 = this.persistedProviderResultCode;
        return Boolean.hashCode(this.legacyHistoryProofMissing) + HashUtils.mixBoolean((iHashCode12 + (num2 == null ? 0 : num2.hashCode())) * 31, 31, this.persistedProviderExplicitlyRejected);
    }

    public final String toString() {
        // The first three labels and two values are passed to HashUtils.builderOf, and the rest
        // are appended in declaration order. The output includes delegatedSessionId,
        // capabilityGrantRef and the snapshot's own toString text.
        StringBuilder sbR = HashUtils.builderOf("ProviderMutationRequest(accountId=", this.accountId, ", endpointId=", this.endpointId, ", providerOrderId=");
        sbR.append(this.providerOrderId);
        sbR.append(", action=");
        sbR.append(this.action);
        sbR.append(", origin=");
        sbR.append(this.origin);
        sbR.append(", delegatedSessionId=");
        sbR.append(this.delegatedSessionId);
        sbR.append(", attemptId=");
        sbR.append(this.attemptId);
        sbR.append(", providerStateCode=");
        sbR.append(this.providerStateCode);
        sbR.append(", providerTruckCode=");
        sbR.append(this.providerTruckCode);
        sbR.append(", cancelAvailableTime=");
        sbR.append(this.cancelAvailableTime);
        sbR.append(", completionAuxValue=");
        sbR.append(this.completionAuxValue);
        sbR.append(", distanceM=");
        sbR.append(this.distanceM);
        sbR.append(", fareKrw=");
        sbR.append(this.fareKrw);
        sbR.append(", capabilityGrantRef=");
        sbR.append(this.capabilityGrantRef);
        sbR.append(", consentVersion=");
        sbR.append(this.consentVersion);
        sbR.append(", completionSnapshot=");
        sbR.append(this.completionSnapshot);
        sbR.append(", persistedDeliveryOutcome=");
        sbR.append(this.persistedDeliveryOutcome);
        sbR.append(", persistedProviderResultCode=");
        sbR.append(this.persistedProviderResultCode);
        sbR.append(", persistedProviderExplicitlyRejected=");
        sbR.append(this.persistedProviderExplicitlyRejected);
        sbR.append(", legacyHistoryProofMissing=");
        sbR.append(this.legacyHistoryProofMissing);
        sbR.append(")");
        return sbR.toString();
    }
}
