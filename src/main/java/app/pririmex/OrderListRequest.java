/*
 * Immutable query for a page of orders near a coordinate within a fare range, built from a
 * position and a bit mask that can zero out the count or either coordinate. Every other field gets
 * a fixed value in the constructor or its declaration, so instances differ only in count, x and y.
 * equals, hashCode and toString cover all nine fields.
 */
package app.pririmex;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class OrderListRequest {
    public final int coordinateX;
    public final int coordinateY;
    public final int count;
    public final int distanceMeters;
    /**
     * The fare bounds are stored as decimal text rather than numbers, so equality and hashing
     * compare their strings.
     */
    public final String maxFare;
    public final String minFare;
    public final int page;
    public final int listMode = 0;
    public final String systemMessageNumber = "";

    /**
     * For example, flags 0x88 with x=10 and y=20 gives count 0, coordinateX 0 and coordinateY 20,
     * while flags 0 keeps both coordinates and sets count to 50. Any other bits in flags have no
     * effect.
     */
    public OrderListRequest(int x, int y, int flags) {
        // A set flag bit zeroes count (8), x (0x80) or y (0x100).
        this.page = 1;
        this.distanceMeters = 0;
        // When bit 8 is clear, the count defaults to 50 results.
        this.count = (flags & 8) != 0 ? 0 : 50;
        this.minFare = "0.0";
        this.maxFare = "999.0";
        this.coordinateX = (flags & 0x80) != 0 ? 0 : x;
        this.coordinateY = (flags & 0x100) != 0 ? 0 : y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderListRequest)) {
            return false;
        }
        OrderListRequest orderListRequest = (OrderListRequest) obj;
        // String fields are compared with Intrinsics.areEqual and int fields with ==, and all nine
        // fields must match.
        return Intrinsics.areEqual(this.systemMessageNumber, orderListRequest.systemMessageNumber) && this.page == orderListRequest.page && this.distanceMeters == orderListRequest.distanceMeters && this.count == orderListRequest.count && Intrinsics.areEqual(this.minFare, orderListRequest.minFare) && Intrinsics.areEqual(this.maxFare, orderListRequest.maxFare) && this.listMode == orderListRequest.listMode && this.coordinateX == orderListRequest.coordinateX && this.coordinateY == orderListRequest.coordinateY;
    }

    @Override
    public final int hashCode() {
        // Folds the fields from systemMessageNumber through to coordinateY, the same set that
        // equals compares, so equal requests hash alike.
        return Integer.hashCode(this.coordinateY) + HashUtils.hashInt(this.coordinateX, HashUtils.hashInt(this.listMode, HashUtils.hashString(HashUtils.hashString(HashUtils.hashInt(this.count, HashUtils.hashInt(this.distanceMeters, HashUtils.hashInt(this.page, this.systemMessageNumber.hashCode() * 31, 31), 31), 31), this.minFare, 31), this.maxFare, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PririmexOrderListRequest(systemMessageNumber=");
        sb.append(this.systemMessageNumber);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", distanceMeters=");
        sb.append(this.distanceMeters);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", minFare=");
        // appendAll writes the min fare, the max fare label and value, and the listMode label in
        // one call.
        HashUtils.appendAll(sb, this.minFare, ", maxFare=", this.maxFare, ", listMode=");
        sb.append(this.listMode);
        sb.append(", x=");
        sb.append(this.coordinateX);
        sb.append(", y=");
        sb.append(this.coordinateY);
        sb.append(")");
        return sb.toString();
    }
}
