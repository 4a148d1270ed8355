/*
 * UI event reporting the end of an order action. It carries a required message, an optional title
 * and a flag for dismissing the order detail. equals, hashCode and toString all cover the three
 * fields in the same order.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class OrderActionFinished
implements UiEvent {
    public final boolean dismissOrderDetail;
    public final String message;
    public final String title;

    public OrderActionFinished(final String message, final String title, final boolean dismissOrderDetail) {
        // Only message is null-checked; title may be null and is printed as "null" by toString.
        Intrinsics.checkNotNullParameter((Object)message, "message");
        this.message = message;
        this.title = title;
        this.dismissOrderDetail = dismissOrderDetail;
    }

    public final boolean getDismissOrderDetail() {
        return this.dismissOrderDetail;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OrderActionFinished)) {
            return false;
        }
        final OrderActionFinished orderActionFinished = (OrderActionFinished)object;
        // Intrinsics.areEqual treats two null titles as equal and a null against a non-null title
        // as different.
        return Intrinsics.areEqual((Object)this.message, (Object)orderActionFinished.message) && Intrinsics.areEqual((Object)this.title, (Object)orderActionFinished.title) && this.dismissOrderDetail == orderActionFinished.dismissOrderDetail;
    }

    public final int hashCode() {
        final int hashCode = this.message.hashCode();
        final String title = this.title;
        int hashCode2;
        if (title == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = title.hashCode();
        }
        // A null title contributes 0. For example, message hash m, a null title and dismiss true
        // give (m*31 + 0)*31 + 1231, since Boolean.hashCode(true) is 1231.
        return (hashCode * 31 + hashCode2) * 31 + Boolean.hashCode(this.dismissOrderDetail);
    }

    public final String toString() {
        final String message = this.message;
        final String title = this.title;
        final boolean dismissOrderDetail = this.dismissOrderDetail;
        final StringBuilder sb = new StringBuilder();
        sb.append("OrderActionFinished(message=");
        sb.append(message);
        sb.append(", title=");
        sb.append(title);
        sb.append(", dismissOrderDetail=");
        sb.append(dismissOrderDetail);
        sb.append(")");
        return sb.toString();
    }
}
