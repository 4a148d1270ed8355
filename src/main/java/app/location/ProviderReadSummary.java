/*
 * Holds counts and flags read from a provider and renders them in two ways. toLogLine prints an
 * allow-listed endpoint, counts passed through e2.x_2.p with bounds 0 and 100000, and Y/N flags.
 * toString prints every raw value. equals and hashCode cover all seven fields, so two summaries
 * are equal only when every field matches.
 */
package app.location;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderReadSummary {
    public final String endpointId;
    /**
     * Null when the field count is unknown; toLogLine then prints NONE.
     */
    public final Integer availableFieldCount;
    public final int availableOrderCount;
    public final int activeOrderCount;
    public final boolean activeComplete;
    public final boolean workStartRequested;
    public final boolean workStartPrompt;

    public ProviderReadSummary(String endpointId, Integer availableFieldCount, int availableOrderCount, int activeOrderCount, boolean activeComplete, boolean workStartRequested, boolean workStartPrompt) {
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        this.endpointId = endpointId;
        this.availableFieldCount = availableFieldCount;
        this.availableOrderCount = availableOrderCount;
        this.activeOrderCount = activeOrderCount;
        this.activeComplete = activeComplete;
        this.workStartRequested = workStartRequested;
        this.workStartPrompt = workStartPrompt;
    }

    public final String toLogLine() {
        String str;
        // The match is exact-case, so an endpointId of "woori" logs as UNKNOWN.
        String endpointId = SetsKt.setOf(new String[]{"KOREA", "WOORI"}).contains(this.endpointId) ? this.endpointId : "UNKNOWN";
        Integer num = this.availableFieldCount;
        // String.valueOf never returns null here, so NONE appears only when availableFieldCount is
        // null.
        if (num == null || (str = String.valueOf(e2.x_2.p(num.intValue(), 0, 100000))) == null) {
            str = "NONE";
        }
        // Flags print as Y or N, so the line keeps the same keys in the same order whatever the
        // values are.
        return "endpoint=" + endpointId + " kind=READ_SUMMARY available_fields=" + str + " available_orders=" + e2.x_2.p(this.availableOrderCount, 0, 100000) + " active_orders=" + e2.x_2.p(this.activeOrderCount, 0, 100000) + " active_complete=" + (this.activeComplete ? "Y" : "N") + " work_start_requested=" + (this.workStartRequested ? "Y" : "N") + " work_start_prompt=" + (this.workStartPrompt ? "Y" : "N");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderReadSummary)) {
            return false;
        }
        ProviderReadSummary providerReadSummary = (ProviderReadSummary) other;
        return Intrinsics.areEqual(this.endpointId, providerReadSummary.endpointId) && Intrinsics.areEqual(this.availableFieldCount, providerReadSummary.availableFieldCount) && this.availableOrderCount == providerReadSummary.availableOrderCount && this.activeOrderCount == providerReadSummary.activeOrderCount && this.activeComplete == providerReadSummary.activeComplete && this.workStartRequested == providerReadSummary.workStartRequested && this.workStartPrompt == providerReadSummary.workStartPrompt;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null field count adds 0.
        // Any two summaries that equals treats as equal therefore always get equal hashes.
        int iHashCode = this.endpointId.hashCode() * 31;
        Integer num = this.availableFieldCount;
        return Boolean.hashCode(this.workStartPrompt) + (((((((((iHashCode + (num == null ? 0 : num.hashCode())) * 31) + Integer.hashCode(this.availableOrderCount)) * 31) + Integer.hashCode(this.activeOrderCount)) * 31) + Boolean.hashCode(this.activeComplete)) * 31) + Boolean.hashCode(this.workStartRequested)) * 31;
    }

    @Override
    public final String toString() {
        // Unlike toLogLine, prints the endpoint and counts as stored, with no allow list or
        // bounds, under the V2ProviderReadSummary label.
        String str = this.endpointId;
        Integer num = this.availableFieldCount;
        int i = this.availableOrderCount;
        int i2 = this.activeOrderCount;
        boolean z = this.activeComplete;
        boolean z2 = this.workStartRequested;
        boolean z3 = this.workStartPrompt;
        StringBuilder sb = new StringBuilder("V2ProviderReadSummary(endpointId=");
        sb.append(str);
        sb.append(", availableFieldCount=");
        sb.append(num);
        sb.append(", availableOrderCount=");
        sb.append(i);
        sb.append(", activeOrderCount=");
        sb.append(i2);
        sb.append(", activeComplete=");
        sb.append(z);
        sb.append(", workStartRequested=");
        sb.append(z2);
        sb.append(", workStartPrompt=");
        sb.append(z3);
        sb.append(")");
        return sb.toString();
    }
}
