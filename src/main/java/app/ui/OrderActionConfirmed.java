/*
 * UI event confirming that an order action was chosen. It holds the order id, the OrderAction and
 * an optional provider state code. The first two are null-checked at construction, and equality
 * covers all three fields.
 */
package app.ui;

import app.confirm.OrderAction;
import F1.b_2;
import kotlin.jvm.internal.Intrinsics;

public final class OrderActionConfirmed
implements UiEvent {
    public final OrderAction action;
    public final String orderId;
    public final String providerStateCode;

    public OrderActionConfirmed(String orderId, OrderAction orderAction, String providerStateCode) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter((Object)orderAction, "action");
        this.orderId = orderId;
        this.action = orderAction;
        // providerStateCode is the only field left nullable, and equals and hashCode handle its
        // null case separately.
        this.providerStateCode = providerStateCode;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OrderActionConfirmed)) {
            return false;
        }
        object = (OrderActionConfirmed)object;
        if (!Intrinsics.areEqual(this.orderId, ((OrderActionConfirmed)object).orderId)) {
            return false;
        }
        if (this.action != ((OrderActionConfirmed)object).action) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerStateCode, ((OrderActionConfirmed)object).providerStateCode)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object object = this.orderId;
        int n = object.hashCode();
        object = this.action;
        int n2 = object.hashCode();
        object = this.providerStateCode;
        // A null state code hashes as 0, and the fields are folded with multiplier 31. With hashes
        // a, b and c the result is (a*31 + b)*31 + c, wrapping on int overflow.
        int n3 = object == null ? 0 : object.hashCode();
        return (n * 31 + n2) * 31 + n3;
    }

    public final String toString() {
        String string = this.orderId;
        OrderAction orderAction = this.action;
        String string2 = this.providerStateCode;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OrderActionConfirmed(orderId=");
        stringBuilder.append(string);
        stringBuilder.append(", action=");
        stringBuilder.append((Object)orderAction);
        stringBuilder.append(", providerStateCode=");
        return b_2.p(stringBuilder, string2, ")");
    }
}
