/*
 * Represents one row of the order_history_outbox table as an immutable value with field-by-field
 * equality. That table is created in SchemaMigration step 1. Nullable columns map to boxed or
 * nullable fields. The constructor rejects nulls for the required text columns, which lets
 * hashCode call attemptRef.hashCode() without a null test. equals, hashCode and toString all cover
 * the same fifteen fields, so adding a column means updating all three together.
 */
package app.db.mutation;

import kotlin.jvm.internal.Intrinsics;
import support.Outlines;

public final class OrderHistoryOutboxEntity {
    public final String action;
    public final String actor;
    public final String attemptRef;
    public final String capabilityGrantRef;
    public final String consentVersion;
    public final String endpoint;
    /**
     * Boxed because the distanceM column is a nullable INTEGER; null means the row holds no value.
     */
    public final Integer distanceM;
    /**
     * Boxed for the same reason as distanceM: fareKrw is a nullable INTEGER column.
     */
    public final Long fareKrw;
    public final String outcome;
    public final String providerId;
    public final String providerOrderId;
    /**
     * The only non-key column of the table with its own index,
     * index_order_history_outbox_queuedAtEpochMillis.
     */
    public final long queuedAtEpochMillis;
    public final long requestedAtEpochMillis;
    public final long resolvedAtEpochMillis;
    /**
     * Together with attemptRef this forms the primary key, so one attempt can have several rows
     * that differ only in revision.
     */
    public final int revision;

    /**
     * The seven fields passed to Intrinsics.checkNotNullParameter are the NOT NULL TEXT columns. The four optional ones
     * are not passed to it.
     */
    public OrderHistoryOutboxEntity(String attemptRef, int revision, String providerId, String endpoint, String providerOrderId, String action, String actor, String outcome, long requestedAtEpochMillis, long resolvedAtEpochMillis, Integer distanceM, Long fareKrw, String capabilityGrantRef, String consentVersion, long queuedAtEpochMillis) {
        Intrinsics.checkNotNullParameter(attemptRef, "attemptRef");
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(providerOrderId, "providerOrderId");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(actor, "actor");
        Intrinsics.checkNotNullParameter(outcome, "outcome");
        this.attemptRef = attemptRef;
        this.revision = revision;
        this.providerId = providerId;
        this.endpoint = endpoint;
        this.providerOrderId = providerOrderId;
        this.action = action;
        this.actor = actor;
        this.outcome = outcome;
        this.requestedAtEpochMillis = requestedAtEpochMillis;
        this.resolvedAtEpochMillis = resolvedAtEpochMillis;
        this.distanceM = distanceM;
        this.fareKrw = fareKrw;
        this.capabilityGrantRef = capabilityGrantRef;
        this.consentVersion = consentVersion;
        this.queuedAtEpochMillis = queuedAtEpochMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderHistoryOutboxEntity)) {
            return false;
        }
        OrderHistoryOutboxEntity orderHistoryOutboxEntity = (OrderHistoryOutboxEntity) other;
        // Reference and boxed fields go through Intrinsics.areEqual, which treats two nulls as
        // equal and compares Integer and Long by value rather than identity, while primitives use
        // !=. A single differing field, such as revision 1 against 2 with everything else equal,
        // makes the objects unequal.
        if (!Intrinsics.areEqual(this.attemptRef, orderHistoryOutboxEntity.attemptRef) || this.revision != orderHistoryOutboxEntity.revision || !Intrinsics.areEqual(this.providerId, orderHistoryOutboxEntity.providerId) || !Intrinsics.areEqual(this.endpoint, orderHistoryOutboxEntity.endpoint) || !Intrinsics.areEqual(this.providerOrderId, orderHistoryOutboxEntity.providerOrderId) || !Intrinsics.areEqual(this.action, orderHistoryOutboxEntity.action) || !Intrinsics.areEqual(this.actor, orderHistoryOutboxEntity.actor) || !Intrinsics.areEqual(this.outcome, orderHistoryOutboxEntity.outcome) || this.requestedAtEpochMillis != orderHistoryOutboxEntity.requestedAtEpochMillis || this.resolvedAtEpochMillis != orderHistoryOutboxEntity.resolvedAtEpochMillis || !Intrinsics.areEqual(this.distanceM, orderHistoryOutboxEntity.distanceM) || !Intrinsics.areEqual(this.fareKrw, orderHistoryOutboxEntity.fareKrw) || !Intrinsics.areEqual(this.capabilityGrantRef, orderHistoryOutboxEntity.capabilityGrantRef) || !Intrinsics.areEqual(this.consentVersion, orderHistoryOutboxEntity.consentVersion) || this.queuedAtEpochMillis != orderHistoryOutboxEntity.queuedAtEpochMillis) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seven required text fields and revision are folded first, starting from
        // attemptRef.hashCode() * 31 with revision mixed in; each Outlines helper is passed the
        // running value and 31. The two request and resolve times are folded next.
        int stringsHash = Outlines.mixString(Outlines.mixString(Outlines.mixString(Outlines.mixString(Outlines.mixString(Outlines.mixString(Outlines.mixInt(this.revision, this.attemptRef.hashCode() * 31, 31), this.providerId, 31), this.endpoint, 31), this.providerOrderId, 31), this.action, 31), this.actor, 31), this.outcome, 31);
        int timesHash = Outlines.mixLong(this.resolvedAtEpochMillis, Outlines.mixLong(this.requestedAtEpochMillis, stringsHash, 31), 31);
        Integer distance = this.distanceM;
        // Each nullable field adds 0 when null, and then the sum is multiplied by 31. For example,
        // with timesHash 5 and distanceM null, withDistance is (5 + 0) * 31 = 155.
        int withDistance = (timesHash + (distance == null ? 0 : distance.hashCode())) * 31;
        Long fare = this.fareKrw;
        int withFare = (withDistance + (fare == null ? 0 : fare.hashCode())) * 31;
        String grantRef = this.capabilityGrantRef;
        int withGrantRef = (withFare + (grantRef == null ? 0 : grantRef.hashCode())) * 31;
        String consent = this.consentVersion;
        // queuedAtEpochMillis is added last, with no further multiply, so the result is its
        // Long.hashCode plus (withGrantRef + consentHash) * 31. consentHash is 0 when
        // consentVersion is null.
        return Long.hashCode(this.queuedAtEpochMillis) + ((withGrantRef + (consent != null ? consent.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The text opens with V2OrderHistoryOutboxEntity rather than the class name and lists
        // fields in constructor order. A null optional field prints as the word null.
        StringBuilder sb = new StringBuilder("V2OrderHistoryOutboxEntity(attemptRef=");
        sb.append(this.attemptRef);
        sb.append(", revision=");
        sb.append(this.revision);
        sb.append(", providerId=");
        sb.append(this.providerId);
        sb.append(", endpoint=");
        sb.append(this.endpoint);
        sb.append(", providerOrderId=");
        sb.append(this.providerOrderId);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", actor=");
        sb.append(this.actor);
        sb.append(", outcome=");
        sb.append(this.outcome);
        sb.append(", requestedAtEpochMillis=");
        sb.append(this.requestedAtEpochMillis);
        sb.append(", resolvedAtEpochMillis=");
        sb.append(this.resolvedAtEpochMillis);
        sb.append(", distanceM=");
        sb.append(this.distanceM);
        sb.append(", fareKrw=");
        sb.append(this.fareKrw);
        sb.append(", capabilityGrantRef=");
        sb.append(this.capabilityGrantRef);
        sb.append(", consentVersion=");
        sb.append(this.consentVersion);
        sb.append(", queuedAtEpochMillis=");
        return sb.append(this.queuedAtEpochMillis).append(")").toString();
    }
}
