/*
 * Comparator whose ordering depends on kind, always ascending. Kind 0 sorts orders by distance,
 * kind 1 sorts map entries by their V2TrackedOrder value's trackedSinceEpochMillis, and every
 * other kind sorts V2TrackedOrder objects by that same time.
 */
package driver.collection;

import app.order.Order;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Map;

public final class OrderComparator implements Comparator {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Double distance = ((Order) first).distanceKm;
                // A null distance counts as Double.MAX_VALUE, so orders without a distance sort
                // last; for example, null, 3.0 and 1.5 sort as 1.5, 3.0, null.
                if (distance == null) {
                    distance = Double.MAX_VALUE;
                }
                Double otherDistance = ((Order) second).distanceKm;
                if (otherDistance == null) {
                    otherDistance = Double.MAX_VALUE;
                }
                return ComparisonsKt.compareValues(distance, otherDistance);
            case 1:
                Map.Entry entry = (Map.Entry) first;
                // Entries and their values must be non-null; either failing check throws.
                Intrinsics.checkNotNull(entry);
                Object trackedOrder = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(trackedOrder, "component2(...)");
                Long trackedSinceEpochMillis = ((V2TrackedOrder) trackedOrder).trackedSinceEpochMillis;
                Map.Entry otherEntry = (Map.Entry) second;
                Intrinsics.checkNotNull(otherEntry);
                Object otherTrackedOrder = otherEntry.getValue();
                Intrinsics.checkNotNullExpressionValue(otherTrackedOrder, "component2(...)");
                // compareValues treats a null time as smaller than any value, so untimed entries
                // sort first.
                return ComparisonsKt.compareValues(trackedSinceEpochMillis, ((V2TrackedOrder) otherTrackedOrder).trackedSinceEpochMillis);
            default:
                return ComparisonsKt.compareValues(((V2TrackedOrder) first).trackedSinceEpochMillis, ((V2TrackedOrder) second).trackedSinceEpochMillis);
        }
    }
}
