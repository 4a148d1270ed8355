/*
 * Value record of one confirmation: a fingerprint, a long timestamp, an order group key and an
 * OrderAction. fingerprint, orderGroupKey and action are null-checked, and the timestamp is stored
 * as given with no range check. equals requires all four values to match, so the same fingerprint
 * stored with two different timestamps gives two unequal records.
 */
package app.confirm;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class RecentConfirmation {
    public final String fingerprint;
    public final long confirmedAtEpochMillis;
    public final String orderGroupKey;
    public final OrderAction action;

    public RecentConfirmation(String fingerprint, long confirmedAtEpochMillis, String orderGroupKey, OrderAction action) {
        Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
        Intrinsics.checkNotNullParameter(orderGroupKey, "orderGroupKey");
        Intrinsics.checkNotNullParameter(action, "action");
        this.fingerprint = fingerprint;
        this.confirmedAtEpochMillis = confirmedAtEpochMillis;
        this.orderGroupKey = orderGroupKey;
        this.action = action;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RecentConfirmation)) return false;
        RecentConfirmation o = (RecentConfirmation) obj;
        return Intrinsics.areEqual(this.fingerprint, o.fingerprint) && this.confirmedAtEpochMillis == o.confirmedAtEpochMillis && Intrinsics.areEqual(this.orderGroupKey, o.orderGroupKey) && this.action == o.action;
    }

    public int hashCode() {
        // Starts from the fingerprint hash times 31, mixes in the timestamp through
        // HashUtils.mixLong and orderGroupKey through mixString, then adds action's hash last.
        return this.action.hashCode() + HashUtils.mixString(HashUtils.mixLong(this.confirmedAtEpochMillis, this.fingerprint.hashCode() * 31, 31), this.orderGroupKey, 31);
    }

    public String toString() {
        return "RecentConfirmation(fingerprint=" + this.fingerprint + ", confirmedAtEpochMillis=" + this.confirmedAtEpochMillis + ", orderGroupKey=" + this.orderGroupKey + ", action=" + this.action + ")";
    }
}
