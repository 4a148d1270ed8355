/*
 * Holds a region and locality pair and derives a display name and a token from them. When the
 * locality equals the fixed marker value, the display name appends that marker text to the region
 * and the token is the bare region. Otherwise the display name joins region and locality with a
 * space. Equality and hashing use region and locality only.
 */
package app.orderalert;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import util.HashUtils;

public final class DistrictOption {
    public static final Regex WHITESPACE = new Regex("\\s+");
    public final String region;
    public final String locality;
    public final String displayName;
    public final String token;

    public DistrictOption(String str, String str2) {
        String str3;
        Intrinsics.checkNotNullParameter(str, "region");
        Intrinsics.checkNotNullParameter(str2, "locality");
        this.region = str;
        this.locality = str2;
        if (str2.equals("\uc804\uccb4")) {
            str3 = str + " 전체";
        } else {
            str3 = HashUtils.join(str, " ", str2);
        }
        this.displayName = str3;
        // Example: region A with locality " B  C " gives the token A·B·C, while the display name
        // keeps the locality untrimmed.
        if (!str2.equals("\uc804\uccb4")) {
            // Otherwise the locality goes through StringsKt.trim, each whitespace run becomes "·",
            // and the result is joined to the region with "·".
            CharSequence trimmed = StringsKt.trim(str2);
            str = HashUtils.join(str, "·", WHITESPACE.replace(trimmed.toString(), "·"));
        }
        this.token = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DistrictOption)) {
            return false;
        }
        DistrictOption districtOption = (DistrictOption) obj;
        if (!Intrinsics.areEqual(this.region, districtOption.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locality, districtOption.locality)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes region.hashCode() * 31 + locality.hashCode(), over the two fields equals
        // compares.
        return this.locality.hashCode() + this.region.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "V2DistrictOption(region=" + this.region + ", locality=" + this.locality + ")";
    }
}
