/*
 * Order predicates for auto mode, each reading the shared AutoModeConfig; which predicate runs is
 * fixed by the kind passed to the constructor. Kind 0, and any kind other than 1 or 2, accepts
 * in-progress orders of tracked accounts. Kind 1 accepts new orders of auto-mode accounts. Kind 2
 * accepts orders whose distance, fare, trip code and origin and destination places all satisfy the
 * config. Each call casts its argument to Order and returns a boxed Boolean.
 */
package driver.collection;

import app.order.Order;
import app.order.OrderStatus;
import app.orderalert.PlaceMatcher;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class AutoModeOrderMatcher implements Function1 {
    public final int kind;
    public final AutoModeConfig config;

    public AutoModeOrderMatcher(AutoModeConfig autoModeConfig, int kind) {
        this.kind = kind;
        this.config = autoModeConfig;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Order order = (Order) value;
                Intrinsics.checkNotNullParameter(order, "order");
                OrderStatus orderStatus = order.status;
                List trackingIds = this.config.trackingAccountIds;
                OrderStatus inProgress = OrderStatus.IN_PROGRESS;
                // False when the order's userId is not in trackingAccountIds, or when its status
                // is anything other than IN_PROGRESS.
                return Boolean.valueOf(CollectionsKt.contains(trackingIds, order.userId) && orderStatus == inProgress);
            case 1:
                Order newOrder = (Order) value;
                Intrinsics.checkNotNullParameter(newOrder, "order");
                OrderStatus newOrderStatus = newOrder.status;
                List accountIds = this.config.accountIds;
                OrderStatus statusNew = OrderStatus.NEW;
                // Checks accountIds rather than trackingAccountIds, and requires status NEW.
                return Boolean.valueOf(CollectionsKt.contains(accountIds, newOrder.userId) && newOrderStatus == statusNew);
            case 2:
                AutoModeConfig autoModeConfig = this.config;
                long minFare = autoModeConfig.minFareKrw;
                Double maxDistance = autoModeConfig.maxDistanceKm;
                Order candidate = (Order) value;
                Intrinsics.checkNotNullParameter(candidate, "order");
                // Example for the distance test: with maxDistanceKm 10.0, a distance of 8.2 passes
                // and 12.5 fails. NaN or a negative distance fails even when no maximum is set.
                Double distance = candidate.distanceKm;
                Long fare = candidate.fare;
                // Orders without a distance only pass when no maximum is configured.
                boolean matchesThresholds = distance == null
                        ? maxDistance == null
                        : Math.abs(distance.doubleValue()) <= Double.MAX_VALUE && !(distance.doubleValue() < 0.0)
                                && (maxDistance == null || distance.doubleValue() <= maxDistance.doubleValue());
                // A null fare passes only when minFareKrw is 0. Otherwise the fare must be
                // non-negative and at least minFareKrw; for example, a minimum of 15000 accepts
                // 15000 and rejects 14999.
                boolean fareMatches = fare != null ? fare.longValue() >= 0 && fare.longValue() >= minFare : minFare == 0;
                // Any trip code other than the two flagged ones, including null, is always
                // allowed; a code of 3 with includeRoundTripOrders false rejects the order.
                String tripCode = candidate.providerTripCode;
                String trimmedTripCode;
                if (tripCode != null) {
                    // Trimming makes a code such as " 5 " count as a via order.
                    trimmedTripCode = StringsKt.trim(tripCode).toString();
                } else {
                    trimmedTripCode = null;
                }
                // Trip code "5" marks via orders, "3" marks round-trip orders.
                boolean tripKindAllowed = !Intrinsics.areEqual(trimmedTripCode, "5")
                        ? Intrinsics.areEqual(trimmedTripCode, "3") ? autoModeConfig.includeRoundTripOrders : true
                        : autoModeConfig.includeViaOrders;
                String originPlaces = autoModeConfig.originPlaces;
                String startShort = candidate.startShort;
                String startFull = candidate.startFull;
                Intrinsics.checkNotNullParameter(originPlaces, "originPlaces");
                // Only the non-null start names are matched, so an order with both absent passes
                // an empty list to anyPlaceMatches.
                ArrayList originList = new ArrayList(ArraysKt.filterNotNull(new String[]{startShort, startFull}));
                // Origins are parsed with clipText and splitPlaces(300), destinations with
                // parsePlaces. A change to one side does not carry over to the other.
                List originPatterns = PlaceMatcher.splitPlaces(300, PlaceMatcher.clipText(originPlaces));
                boolean originMatches = PlaceMatcher.anyPlaceMatches(originList, originPatterns);
                String destinationPlaces = autoModeConfig.destinationPlaces;
                String endShort = candidate.endShort;
                String endFull = candidate.endFull;
                Intrinsics.checkNotNullParameter(destinationPlaces, "destinationPlaces");
                // Destination candidates are built the same way, from the end names.
                ArrayList destinationList = new ArrayList(ArraysKt.filterNotNull(new String[]{endShort, endFull}));
                List destinationPatterns = PlaceMatcher.parsePlaces(destinationPlaces);
                boolean destinationMatches = PlaceMatcher.anyPlaceMatches(destinationList, destinationPatterns);
                // All five results are computed before they are combined, so both place lookups
                // run even when a threshold has already failed. The order is accepted only when
                // every test holds.
                return Boolean.valueOf(matchesThresholds && fareMatches && tripKindAllowed && originMatches && destinationMatches);
            // Same test as kind 0, so any kind value outside 0 to 2 behaves like kind 0.
            default:
                Order trackedOrder = (Order) value;
                Intrinsics.checkNotNullParameter(trackedOrder, "order");
                OrderStatus trackedStatus = trackedOrder.status;
                List trackedIds = this.config.trackingAccountIds;
                OrderStatus trackedInProgress = OrderStatus.IN_PROGRESS;
                return Boolean.valueOf(CollectionsKt.contains(trackedIds, trackedOrder.userId) && trackedStatus == trackedInProgress);
        }
    }
}
