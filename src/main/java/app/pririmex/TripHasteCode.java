/*
 * Pairs a trip code with a haste code, either of which may be null, with value equality.
 */
package app.pririmex;

import kotlin.jvm.internal.Intrinsics;

public final class TripHasteCode {

    public final String tripCode;

    public final String hasteCode;

    public TripHasteCode(String tripCode, String hasteCode) {
        this.tripCode = tripCode;
        this.hasteCode = hasteCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripHasteCode)) {
            return false;
        }
        TripHasteCode tripHasteCode = (TripHasteCode) obj;
        // The comparison tolerates nulls: two null codes count as equal.
        return Intrinsics.areEqual(this.tripCode, tripHasteCode.tripCode) && Intrinsics.areEqual(this.hasteCode, tripHasteCode.hasteCode);
    }

    public final int hashCode() {
        String tripCode = this.tripCode;
        // A null code contributes 0, and the trip code is weighted by 31, so swapping the two
        // values usually changes the hash.
        int hash = (tripCode == null ? 0 : tripCode.hashCode()) * 31;
        String hasteCode = this.hasteCode;
        return hash + (hasteCode != null ? hasteCode.hashCode() : 0);
    }

    public final String toString() {
        return "TripHasteCode(tripCode=" + this.tripCode + ", hasteCode=" + this.hasteCode + ")";
    }
}
