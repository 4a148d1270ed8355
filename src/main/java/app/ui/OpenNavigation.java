/*
 * UI event carrying a non-null address string. Equality and hash code depend only on that string,
 * and toString builds "OpenNavigation(address=...)" through F1.b_2.y.
 */
package app.ui;

import F1.b_2;
import kotlin.jvm.internal.Intrinsics;

public final class OpenNavigation
implements UiEvent {
    public final String address;

    /**
     * A null address throws at construction, which lets equals and hashCode use the address
     * without null checks.
     */
    public OpenNavigation(String address) {
        Intrinsics.checkNotNullParameter((Object)address, "address");
        this.address = address;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OpenNavigation)) {
            return false;
        }
        object = (OpenNavigation)object;
        if (!Intrinsics.areEqual(this.address, ((OpenNavigation)object).address)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.address.hashCode();
    }

    public final String toString() {
        return b_2.y("OpenNavigation(address=", this.address, ")");
    }
}
