/*
 * Value object carrying one non-null string; comparison, hash and text form use that string alone.
 */
package app.ui;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SetListOriginPlaces implements OrderScreenAction {
    public final String value;

    public SetListOriginPlaces(String value) {
        // A null value fails here with the parameter named value. An empty string is accepted.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetListOriginPlaces)) {
            return false;
        }
        SetListOriginPlaces setListOriginPlaces = (SetListOriginPlaces) other;
        if (!Intrinsics.areEqual(this.value, setListOriginPlaces.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Instances that are equal under the areEqual check in equals share the string's hash.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return HashUtils.concat("SetListOriginPlaces(value=", this.value, ")");
    }
}
