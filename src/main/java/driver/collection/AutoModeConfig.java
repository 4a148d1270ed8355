/*
 * Holds the auto-mode settings and validates them in the constructor, so every instance that
 * exists has passed all of its checks. The constructor assigns all ten fields first, then tests
 * them in a fixed order. It throws IllegalArgumentException with the same generic message for any
 * broken rule, so the message alone does not tell which rule failed. AutoModeOrderMatcher and
 * CollectionRules read the fields directly. equals, hashCode and toString cover all ten fields,
 * giving the class value semantics.
 */
package driver.collection;

import app.orderalert.IntervalOptions;
import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class AutoModeConfig {
    /**
     * Must be non-empty, and every entry must also appear in trackingAccountIds; duplicates are
     * not rejected.
     */
    public final List<String> accountIds;
    public final List<String> trackingAccountIds;
    /**
     * Null means no distance limit; otherwise the value must be finite and zero or more.
     */
    public final Double maxDistanceKm;
    public final long minFareKrw;
    /**
     * Accepted range is 1 to 5 inclusive.
     */
    public final int simultaneousOrderLimit;
    /**
     * Must be a value accepted by IntervalOptions.containsOption.
     */
    public final int trackingDurationSeconds;
    /**
     * Raw place text of at most 9000 characters; it is parsed only when orders are matched.
     */
    public final String originPlaces;
    public final String destinationPlaces;
    public final boolean includeViaOrders;
    public final boolean includeRoundTripOrders;

    /**
     * Only the two place strings get explicit null checks; a null list fails with
     * NullPointerException at its isEmpty call.
     */
    public AutoModeConfig(List accountIds, List trackingAccountIds, Double maxDistanceKm, long minFareKrw, int simultaneousOrderLimit, int trackingDurationSeconds, String originPlaces, String destinationPlaces, boolean includeViaOrders, boolean includeRoundTripOrders) {
        Intrinsics.checkNotNullParameter(originPlaces, "originPlaces");
        Intrinsics.checkNotNullParameter(destinationPlaces, "destinationPlaces");
        this.accountIds = accountIds;
        this.trackingAccountIds = trackingAccountIds;
        this.maxDistanceKm = maxDistanceKm;
        this.minFareKrw = minFareKrw;
        this.simultaneousOrderLimit = simultaneousOrderLimit;
        this.trackingDurationSeconds = trackingDurationSeconds;
        this.originPlaces = originPlaces;
        this.destinationPlaces = destinationPlaces;
        this.includeViaOrders = includeViaOrders;
        this.includeRoundTripOrders = includeRoundTripOrders;
        if (accountIds.isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (trackingAccountIds.isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Every auto-mode account must also be tracked.
        Iterator iterator = accountIds.iterator();
        // Each lookup is a linear contains, so the check costs accountIds size times
        // trackingAccountIds size; for example, accountIds [a] with trackingAccountIds [b] throws.
        while (iterator.hasNext()) {
            if (!trackingAccountIds.contains((String) iterator.next())) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        }
        Double maxDistance = this.maxDistanceKm;
        // Math.abs(x) <= Double.MAX_VALUE is false for NaN and both infinities. Together with the
        // >= 0.0 test, this rejects NaN, infinite and negative values while 0.0 passes.
        if (maxDistance != null && (!(Math.abs(maxDistance.doubleValue()) <= Double.MAX_VALUE) || !(maxDistance.doubleValue() >= 0.0))) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (this.minFareKrw < 0L) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        int orderLimit = this.simultaneousOrderLimit;
        // Example: 0 and 6 throw, while 1 through 5 pass.
        if (1 > orderLimit || orderLimit >= 6) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!IntervalOptions.containsOption(this.trackingDurationSeconds)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // The length limit counts UTF-16 code units, not characters as displayed.
        if (this.originPlaces.length() > 9000) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (this.destinationPlaces.length() > 9000) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    /**
     * Lists are compared with List.equals, so the same ids in a different order make two configs
     * unequal. maxDistanceKm goes through Double.equals, which tells 0.0 from -0.0.
     */
    public boolean equals(Object object) {
        boolean b = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof AutoModeConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountIds, ((AutoModeConfig)object).accountIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackingAccountIds, ((AutoModeConfig)object).trackingAccountIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxDistanceKm, ((AutoModeConfig)object).maxDistanceKm)) {
            return false;
        }
        if (this.minFareKrw != ((AutoModeConfig)object).minFareKrw) {
            return false;
        }
        if (this.simultaneousOrderLimit != ((AutoModeConfig)object).simultaneousOrderLimit) {
            return false;
        }
        if (this.trackingDurationSeconds != ((AutoModeConfig)object).trackingDurationSeconds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originPlaces, ((AutoModeConfig)object).originPlaces)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationPlaces, ((AutoModeConfig)object).destinationPlaces)) {
            return false;
        }
        if (this.includeViaOrders != ((AutoModeConfig)object).includeViaOrders) {
            return false;
        }
        return this.includeRoundTripOrders == ((AutoModeConfig)object).includeRoundTripOrders ? b : false;
    }

    public int hashCode() {
        // Fields are folded in the same order that equals compares them, multiplying the running
        // value by 31 between fields. A null maxDistanceKm adds 0, and the final boolean is added
        // without a further multiply.
        int result = this.accountIds.hashCode() * 31;
        int v = HashUtils.hashList(this.trackingAccountIds, result, 31);
        Double maxDistance = this.maxDistanceKm;
        v = (v + (maxDistance == null ? 0 : maxDistance.hashCode())) * 31;
        v = HashUtils.hashLong(this.minFareKrw, v, 31);
        v = HashUtils.hashInt(this.simultaneousOrderLimit, v, 31);
        v = HashUtils.hashBoolean(HashUtils.hashString(HashUtils.hashString(HashUtils.hashInt(this.trackingDurationSeconds, v, 31), this.originPlaces, 31), this.destinationPlaces, 31), 31, this.includeViaOrders);
        return Boolean.hashCode(this.includeRoundTripOrders) + v;
    }

    /**
     * The output includes both place strings in full, and each can reach 9000 characters.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("V2AutoModeConfig(accountIds=");
        stringBuilder.append(this.accountIds);
        stringBuilder.append(", trackingAccountIds=");
        stringBuilder.append(this.trackingAccountIds);
        stringBuilder.append(", maxDistanceKm=");
        stringBuilder.append(this.maxDistanceKm);
        stringBuilder.append(", minFareKrw=");
        stringBuilder.append(this.minFareKrw);
        stringBuilder.append(", simultaneousOrderLimit=");
        stringBuilder.append(this.simultaneousOrderLimit);
        stringBuilder.append(", trackingDurationSeconds=");
        stringBuilder.append(this.trackingDurationSeconds);
        stringBuilder.append(", originPlaces=");
        stringBuilder.append(this.originPlaces);
        stringBuilder.append(", destinationPlaces=");
        stringBuilder.append(this.destinationPlaces);
        stringBuilder.append(", includeViaOrders=");
        stringBuilder.append(this.includeViaOrders);
        stringBuilder.append(", includeRoundTripOrders=");
        stringBuilder.append(this.includeRoundTripOrders);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
