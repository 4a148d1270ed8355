/*
 * Immutable set of order filter criteria: an optional maximum distance, a minimum fare, excluded
 * places with their scope, origin and destination places, and two inclusion flags. Construction
 * requires a non-negative fare and a distance that is null or non-negative. The mask-taking
 * constructor and copy$default fill unspecified arguments from defaults or from an existing
 * filter, then go through the main constructor, so the same checks always apply.
 */
package app.ui;

import app.orderalert.PlaceScope;
import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OrderFilter {
  /**
   * Null is accepted and skips the range check; any other value must be 0.0 or more.
   */
  public final Double maxDistanceKm;
  /**
   * Must be 0 or more; a negative value makes construction throw.
   */
  public final long minFareKrw;
  public final String excludedPlaces;
  /**
   * The mask constructor always sets this to BOTH, with excludedPlaces empty.
   */
  public final PlaceScope excludedPlaceScope;

  public final String originPlaces;
  public final String destinationPlaces;
  public final boolean includeViaOrders;
  public final boolean includeRoundTripOrders;

  /**
   * Bit 1 defaults distance to 15.0, 2 the fare to 0, 16 and 32 origin and destination to empty,
   * 64 and 128 both flags to true; bits 4 and 8 have no effect, since excluded places and scope
   * are never taken from the caller here. For example, mask 3 gives 15.0 km and fare 0 whatever
   * was passed.
   */
  public OrderFilter(
    Double maxDistanceKm, long minFareKrw, String originPlaces, String destinationPlaces, boolean includeViaOrders, boolean includeRoundTripOrders, int mask)
  {
    // Bits of mask select default values for omitted arguments.
    this(
      (mask & 1) != 0 ? Double.valueOf(15.0) : maxDistanceKm,
      (mask & 2) != 0 ? 0L : minFareKrw,
      "",
      PlaceScope.BOTH,
      (mask & 16) != 0 ? "" : originPlaces,
      (mask & 32) != 0 ? "" : destinationPlaces,
      (mask & 64) != 0 ? true : includeViaOrders, (mask & 128) != 0 ? true : includeRoundTripOrders
    );
  }

  public OrderFilter(Double maxDistanceKm, long minFareKrw, String excludedPlaces, PlaceScope excludedPlaceScope, String originPlaces, String destinationPlaces, boolean includeViaOrders, boolean includeRoundTripOrders) {
    Intrinsics.checkNotNullParameter(excludedPlaces, "excludedPlaces");
    Intrinsics.checkNotNullParameter(originPlaces, "originPlaces");
    Intrinsics.checkNotNullParameter(destinationPlaces, "destinationPlaces");
    this.maxDistanceKm = maxDistanceKm;
    this.minFareKrw = minFareKrw;
    this.excludedPlaces = excludedPlaces;
    this.excludedPlaceScope = excludedPlaceScope;
    this.originPlaces = originPlaces;
    this.destinationPlaces = destinationPlaces;
    this.includeViaOrders = includeViaOrders;
    this.includeRoundTripOrders = includeRoundTripOrders;
    // The negated comparison also rejects NaN, since NaN >= 0.0 is false; null passes untouched.
    if (maxDistanceKm != null && !(maxDistanceKm >= 0.0)) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    if (minFareKrw < 0L) {
      throw new IllegalArgumentException("Failed requirement.");
    }
  }

  /**
   * Each set bit keeps the matching field of orderFilter instead of the argument: 1 distance, 2
   * fare, 4 excludedPlaces, 8 scope, 16 origin, 32 destination, 64 via flag, 128 round-trip flag.
   * For example, mask 253 (every bit but 2) with minFareKrw 5000 yields a copy differing only in
   * fare, and since the result goes through the main constructor a negative fare still throws.
   */
  public static OrderFilter copy$default(OrderFilter orderFilter, Double maxDistanceKm, long minFareKrw, String excludedPlaces, PlaceScope excludedPlaceScope, String originPlaces, String destinationPlaces, boolean includeViaOrders, boolean includeRoundTripOrders, int mask) {
    if ((mask & 1) != 0) {
      maxDistanceKm = orderFilter.maxDistanceKm;
    }

    if ((mask & 2) != 0) {
      minFareKrw = orderFilter.minFareKrw;
    }

    if ((mask & 4) != 0) {
      excludedPlaces = orderFilter.excludedPlaces;
    }

    if ((mask & 8) != 0) {
      excludedPlaceScope = orderFilter.excludedPlaceScope;
    }

    if ((mask & 16) != 0) {
      originPlaces = orderFilter.originPlaces;
    }

    if ((mask & 32) != 0) {
      destinationPlaces = orderFilter.destinationPlaces;
    }

    if ((mask & 64) != 0) {
      includeViaOrders = orderFilter.includeViaOrders;
    }

    if ((mask & 128) != 0) {
      includeRoundTripOrders = orderFilter.includeRoundTripOrders;
    }

    // Null checks on the merged values run before construction, covering the scope as well as the
    // three strings.
    Intrinsics.checkNotNullParameter(excludedPlaces, "excludedPlaces");
    Intrinsics.checkNotNullParameter(excludedPlaceScope, "excludedPlaceScope");
    Intrinsics.checkNotNullParameter(originPlaces, "originPlaces");
    Intrinsics.checkNotNullParameter(destinationPlaces, "destinationPlaces");
    return new OrderFilter(maxDistanceKm, minFareKrw, excludedPlaces, excludedPlaceScope, originPlaces, destinationPlaces, includeViaOrders, includeRoundTripOrders);
  }

  /**
   * Compares all eight fields in declaration order and returns false at the first mismatch;
   * distance and the strings use null-aware areEqual, so two null distances match.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof OrderFilter)) {
      return false;
    } else {
      OrderFilter that = (OrderFilter) other;
      if (!Intrinsics.areEqual(this.maxDistanceKm, that.maxDistanceKm)) {
         return false;
      } else if (this.minFareKrw != that.minFareKrw) {
         return false;
      } else if (!Intrinsics.areEqual(this.excludedPlaces, that.excludedPlaces)) {
         return false;
      } else if (this.excludedPlaceScope != that.excludedPlaceScope) {
         return false;
      } else if (!Intrinsics.areEqual(this.originPlaces, that.originPlaces)) {
         return false;
      } else if (!Intrinsics.areEqual(this.destinationPlaces, that.destinationPlaces)) {
         return false;
      } else if (this.includeViaOrders != that.includeViaOrders) {
         return false;
      } else {
         return this.includeRoundTripOrders == that.includeRoundTripOrders;
      }
   }
}

@Override
public int hashCode() {
   Double distance = this.maxDistanceKm;
   // Folds fields in the same order equals compares them, starting from the distance hash (0 when
   // null) times 31 and adding the round-trip flag's hash last, so equal filters give equal
   // hashes.
   int hash = (distance == null ? 0 : distance.hashCode()) * 31;
   int withPlaces = HashUtils.combineString(HashUtils.combineLong(this.minFareKrw, hash, 31), this.excludedPlaces, 31);
   int withFlags = HashUtils.combineBoolean(HashUtils.combineString(HashUtils.combineString((this.excludedPlaceScope.hashCode() + withPlaces) * 31, this.originPlaces, 31), this.destinationPlaces, 31), 31, this.includeViaOrders);
   return Boolean.hashCode(this.includeRoundTripOrders) + withFlags;
}

@Override
public String toString() {
   // Emits every field by name in constructor order; a null distance prints as null.
   StringBuilder builder = new StringBuilder("OrderFilter(maxDistanceKm=");
   builder.append(this.maxDistanceKm);
   builder.append(", minFareKrw=");
   builder.append(this.minFareKrw);
   builder.append(", excludedPlaces=");
   builder.append(this.excludedPlaces);
   builder.append(", excludedPlaceScope=");
   builder.append(this.excludedPlaceScope);
   HashUtils.appendFields(builder, ", originPlaces=", this.originPlaces, ", destinationPlaces=", this.destinationPlaces);
   return builder.append(", includeViaOrders=").append(this.includeViaOrders).append(", includeRoundTripOrders=").append(this.includeRoundTripOrders).append(")")
      .toString();
}
}
