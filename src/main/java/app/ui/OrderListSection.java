/*
 * Immutable value holder that groups a list of orders under an id and an optional title. It
 * provides field-by-field equality, hashing and a readable string form.
 */
package app.ui;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OrderListSection {
    public final String id;
    public final String title;
    public final List orders;

    /**
     * Stores the three references exactly as given. The list is not copied, so a later change to
     * the caller's list shows through orders and changes what equals and hashCode return.
     */
    public OrderListSection(String id, String title, List orders) {
        this.id = id;
        this.title = title;
        this.orders = orders;
    }

    @Override
    public final boolean equals(Object object) {
        // Checks identity first, then type, then id, title and orders in that order through
        // Intrinsics.areEqual, which counts two nulls as equal.
        if (this == object) {
            return true;
        }
        if (!(object instanceof OrderListSection)) {
            return false;
        }
        OrderListSection other = (OrderListSection) object;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orders, other.orders)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null title counts as 0, but id and orders are dereferenced directly, so both must be
        // non-null here. Example: with id hash 5, a null title and orders hash 7, (5*31+0)*31 =
        // 4805, then 4805+7 = 4812.
        int result = (this.id.hashCode() * 31 + (this.title == null ? 0 : this.title.hashCode())) * 31;
        return this.orders.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "OrderListSection(id=" + this.id + ", title=" + this.title + ", orders=" + this.orders + ")";
    }
}
