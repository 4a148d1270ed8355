/*
 * Holds one region, district and locality row and derives a "·"-joined token and a space-joined
 * display name from it. When the district equals the fixed marker value, the district is left out
 * of both strings. Equality and hashing look only at the three input fields, never at the derived
 * strings.
 */
package app.orderalert;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import util.HashUtils;

public final class AdministrativeLocalityOption {
    public static final Regex WHITESPACE = new Regex("\\s+");
    public final String region;
    public final String district;
    public final String locality;
    public final String token;
    public final String displayName;

    /**
     * Example: region A, district "B  C" and locality D give the token A·B·C·D and the display
     * name "A B  C D". The token trims the district and collapses its whitespace, while the
     * display name keeps the district as given. With the marker district the results are A·D and
     * "A D".
     */
    public AdministrativeLocalityOption(String str, String str2, String str3) {
        String str4;
        Intrinsics.checkNotNullParameter(str2, "district");
        this.region = str;
        this.district = str2;
        this.locality = str3;
        if (str2.equals("\uc804\uccb4")) {
            str4 = str;
        } else {
            // Otherwise the district goes through StringsKt.trim, and each whitespace run becomes
            // "·", e.g. "B  C" becomes "B·C".
            str4 = StringsKt.trim(str2).toString();
            str4 = HashUtils.join(str, "·", WHITESPACE.replace(str4, "·"));
        }
        this.token = HashUtils.join(str4, "·", str3);
        if (str2.equals("\uc804\uccb4")) {
            str = HashUtils.join(str, " ", str3);
        } else {
            String str5 = " ";
            str = str + str5 + str2 + str5 + str3;
        }
        this.displayName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdministrativeLocalityOption)) {
            return false;
        }
        AdministrativeLocalityOption administrativeLocalityOption = (AdministrativeLocalityOption) obj;
        if (!Intrinsics.areEqual(this.region, administrativeLocalityOption.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.district, administrativeLocalityOption.district)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locality, administrativeLocalityOption.locality)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same three fields that equals compares, so equal options hash alike.
     */
    @Override
    public final int hashCode() {
        return this.locality.hashCode() + HashUtils.hashStep(this.region.hashCode() * 31, this.district, 31);
    }

    @Override
    public final String toString() {
        return HashUtils.finish(HashUtils.startBuilder("V2AdministrativeLocalityOption(region=", this.region, ", district=", this.district, ", locality="), this.locality, ")");
    }
}
