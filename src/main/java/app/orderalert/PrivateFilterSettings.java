/*
 * Holds private filter settings as three free-text place strings, ten saved destination slots and
 * a flag for a pending reset notice, with value equality over all five fields. The five-argument
 * constructor requires exactly ten slots, and both the bitmask constructor and copy go through it,
 * so every instance has passed that check.
 */
package app.orderalert;

import java.util.ArrayList;
import java.util.List;

import app.common.HashUtils;
import app.runtime.Intrinsics;

public final class PrivateFilterSettings {

    public final String excludedPlaces;

    public final String originPlaces;

    public final String destinationPlaces;

    /**
     * Stored as the list passed in, so a caller that keeps that list can later change its contents
     * or its size after the ten-entry check has run.
     */
    public final List savedDestinationPlaces;

    public final boolean resetNoticePending;

    /**
     * Each set bit of i replaces its argument with a default: 1 excluded, 2 origin and 4
     * destination become empty strings, 8 becomes ten empty slots and 16 becomes false. For
     * example, i = 31 gives all defaults and i = 0 uses every argument.
     */
    public PrivateFilterSettings(String str, String str2, String str3, ArrayList arrayList, boolean z, int i) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? defaultSavedDestinationPlaces() : arrayList, (i & 16) != 0 ? false : z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivateFilterSettings)) {
            return false;
        }
        PrivateFilterSettings privateFilterSettings = (PrivateFilterSettings) obj;
        return Intrinsics.areEqual(this.excludedPlaces, privateFilterSettings.excludedPlaces) && Intrinsics.areEqual(this.originPlaces, privateFilterSettings.originPlaces) && Intrinsics.areEqual(this.destinationPlaces, privateFilterSettings.destinationPlaces) && Intrinsics.areEqual(this.savedDestinationPlaces, privateFilterSettings.savedDestinationPlaces) && this.resetNoticePending == privateFilterSettings.resetNoticePending;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.resetNoticePending) + HashUtils.hashCombineList(this.savedDestinationPlaces, HashUtils.hashCombineObject(HashUtils.hashCombineObject(this.excludedPlaces.hashCode() * 31, this.originPlaces, 31), this.destinationPlaces, 31), 31);
    }

    public final String toString() {
        StringBuilder sbJoinFields = HashUtils.joinFields("V2PrivateFilterSettings(excludedPlaces=", this.excludedPlaces, ", originPlaces=", this.originPlaces, ", destinationPlaces=");
        sbJoinFields.append(this.destinationPlaces);
        sbJoinFields.append(", savedDestinationPlaces=");
        sbJoinFields.append(this.savedDestinationPlaces);
        sbJoinFields.append(", resetNoticePending=");
        sbJoinFields.append(this.resetNoticePending);
        sbJoinFields.append(")");
        return sbJoinFields.toString();
    }

    /**
     * A list of 9 or 11 entries throws IllegalArgumentException after the fields are set, so no
     * instance with a wrong slot count is ever returned.
     */
    public PrivateFilterSettings(String str, String str2, String str3, List list, boolean z) {
        Intrinsics.checkNotNullParameter(str, "excludedPlaces");
        Intrinsics.checkNotNullParameter(str2, "originPlaces");
        Intrinsics.checkNotNullParameter(str3, "destinationPlaces");
        Intrinsics.checkNotNullParameter(list, "savedDestinationPlaces");
        this.excludedPlaces = str;
        this.originPlaces = str2;
        this.destinationPlaces = str3;
        this.savedDestinationPlaces = list;
        this.resetNoticePending = z;
        if (list.size() != 10) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /* Bits of mask select which values are taken from settings instead of the arguments. */
    public static PrivateFilterSettings copy(PrivateFilterSettings settings, String str, String str2, String str3, ArrayList arrayList, boolean z, int mask) {
        String excluded = (mask & 1) != 0 ? settings.excludedPlaces : str;
        String origin = (mask & 2) != 0 ? settings.originPlaces : str2;
        String destination = (mask & 4) != 0 ? settings.destinationPlaces : str3;
        List saved = (mask & 8) != 0 ? settings.savedDestinationPlaces : arrayList;
        boolean resetPending = (mask & 16) != 0 ? settings.resetNoticePending : z;
        return new PrivateFilterSettings(excluded, origin, destination, saved, resetPending);
    }

    /**
     * Ten empty strings, the default that satisfies the constructor's size rule.
     */
    private static ArrayList defaultSavedDestinationPlaces() {
        ArrayList arrayList = new ArrayList(10);
        for (int i = 0; i < 10; i++) {
            arrayList.add("");
        }
        return arrayList;
    }
}
