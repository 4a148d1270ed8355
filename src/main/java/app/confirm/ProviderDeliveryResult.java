/*
 * Immutable result of one delivery attempt: a required DeliveryOutcome, an optional reason string,
 * an optional integer result code and a rejection flag. Both shorter constructors delegate to the
 * four-argument one, which is the only place outcome is null-checked. equals, hashCode and
 * toString cover all four fields.
 */
package app.confirm;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderDeliveryResult {
    public final DeliveryOutcome outcome;
    public final String reasonCode;
    public final Integer providerResultCode;
    public final boolean providerExplicitlyRejected;

    public ProviderDeliveryResult(DeliveryOutcome outcome, String reasonCode, Integer providerResultCode, boolean providerExplicitlyRejected) {
        Intrinsics.checkNotNullParameter(outcome, "outcome");
        this.outcome = outcome;
        this.reasonCode = reasonCode;
        this.providerResultCode = providerResultCode;
        this.providerExplicitlyRejected = providerExplicitlyRejected;
    }

    public ProviderDeliveryResult(DeliveryOutcome outcome, String reasonCode) {
        this(outcome, reasonCode, null, false);
    }

    /**
     * Bits of i replace arguments with defaults: bit 2 makes reasonCode null, bit 4 makes
     * providerResultCode null and bit 8 forces the flag to false. outcome is always taken as
     * passed. For example, i = 6 keeps only outcome and z from the arguments.
     */
    public ProviderDeliveryResult(DeliveryOutcome deliveryOutcome, String str, Integer num, boolean z, int i) {
        this(deliveryOutcome, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : num, (i & 8) != 0 ? false : z);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderDeliveryResult)) {
            return false;
        }
        ProviderDeliveryResult providerDeliveryResult = (ProviderDeliveryResult) other;
        return this.outcome == providerDeliveryResult.outcome && Intrinsics.areEqual(this.reasonCode, providerDeliveryResult.reasonCode) && Intrinsics.areEqual(this.providerResultCode, providerDeliveryResult.providerResultCode) && this.providerExplicitlyRejected == providerDeliveryResult.providerExplicitlyRejected;
    }

    public final int hashCode() {
        int iHashCode = this.outcome.hashCode() * 31;
        String str = this.reasonCode;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.providerResultCode;
        // The flag is added last through Boolean.hashCode, which yields 1231 for true and 1237 for
        // false.
        return Boolean.hashCode(this.providerExplicitlyRejected) + ((iHashCode2 + (num != null ? num.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "ProviderDeliveryResult(outcome=" + this.outcome + ", reasonCode=" + this.reasonCode + ", providerResultCode=" + this.providerResultCode + ", providerExplicitlyRejected=" + this.providerExplicitlyRejected + ")";
    }
}
