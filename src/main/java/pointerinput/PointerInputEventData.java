/*
 * Immutable snapshot of one pointer event: id, uptime, screen and local positions, down and hover
 * flags, pressure, type, historical list, scroll, scale and pan gesture values and the original
 * event position. equals and hashCode both cover all thirteen fields, and both call methods on
 * historical, so it must be non-null. Long-encoded ids and offsets are compared with
 * PointerId.isEqual and Offsets.isEqual, floats with Float.compare.
 */
package pointerinput;

import geometry.Offsets;
import hashing.HashMix;

import java.util.ArrayList;

public final class PointerInputEventData {
    public final boolean activeHover;
    public final boolean down;
    public final ArrayList historical;
    public final long originalEventPosition;
    public final long panGestureOffset;
    public final long pointerId;
    public final long position;
    public final long positionOnScreen;
    public final float pressure;
    public final float scaleGestureFactor;
    public final long scrollDelta;
    public final int type;
    public final long uptime;

    /**
     * Stores every argument as given, with no null checks or copies, so historical is the caller's
     * own list.
     */
    public PointerInputEventData(long pointerId2, long uptime2, long positionOnScreen2, long position2, boolean down2, float pressure2, int type2, boolean activeHover2, ArrayList historical2, long scrollDelta2, float scaleGestureFactor2, long panGestureOffset2, long originalEventPosition2) {
        this.pointerId = pointerId2;
        this.uptime = uptime2;
        this.positionOnScreen = positionOnScreen2;
        this.position = position2;
        this.down = down2;
        this.pressure = pressure2;
        this.type = type2;
        this.activeHover = activeHover2;
        this.historical = historical2;
        this.scrollDelta = scrollDelta2;
        this.scaleGestureFactor = scaleGestureFactor2;
        this.panGestureOffset = panGestureOffset2;
        this.originalEventPosition = originalEventPosition2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData pointerInputEventData = (PointerInputEventData) other;
        // Ids and offsets go through helper equality instead of ==, so their comparison rule lives
        // in PointerId and Offsets.
        if (!PointerId.isEqual(this.pointerId, pointerInputEventData.pointerId)) {
            return false;
        }
        if (this.uptime != pointerInputEventData.uptime) {
            return false;
        }
        if (!Offsets.isEqual(this.positionOnScreen, pointerInputEventData.positionOnScreen) || !Offsets.isEqual(this.position, pointerInputEventData.position)) {
            return false;
        }
        if (this.down != pointerInputEventData.down) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, unlike ==.
        if (Float.compare(this.pressure, pointerInputEventData.pressure) != 0 || this.type != pointerInputEventData.type) {
            return false;
        }
        if (this.activeHover != pointerInputEventData.activeHover || !this.historical.equals(pointerInputEventData.historical) || !Offsets.isEqual(this.scrollDelta, pointerInputEventData.scrollDelta) || Float.compare(this.scaleGestureFactor, pointerInputEventData.scaleGestureFactor) != 0 || !Offsets.isEqual(this.panGestureOffset, pointerInputEventData.panGestureOffset)) {
            return false;
        }
        if (!Offsets.isEqual(this.originalEventPosition, pointerInputEventData.originalEventPosition)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Seeds with Long.hashCode(pointerId) times 31, so pointerId 3 gives 93; each later step
        // passes the running value and 31 to a HashMix helper.
        int result = Long.hashCode(this.pointerId) * 31;
        result = HashMix.addLong(this.uptime, result, 31);
        result = HashMix.addLong(this.positionOnScreen, result, 31);
        result = HashMix.addBoolean(HashMix.addLong(this.position, result, 31), 31, this.down);
        result = HashMix.addFloat(this.pressure, result, 31);
        result = HashMix.addBoolean(HashMix.addInt(this.type, result, 31), 31, this.activeHover);
        // The list hash is added and the sum multiplied by 31 inline; an empty ArrayList hashes to
        // 1, so a running value r becomes (1 + r) * 31.
        result = (this.historical.hashCode() + result) * 31;
        result = HashMix.addLong(this.scrollDelta, result, 31);
        result = HashMix.addFloat(this.scaleGestureFactor, result, 31);
        result = HashMix.addLong(this.panGestureOffset, result, 31);
        // The last field is added without a further multiply.
        return Long.hashCode(this.originalEventPosition) + result;
    }

    public String toString() {
        // Lists fields in constructor order, formatting ids, offsets and type through their
        // helpers.
        return "PointerInputEventData(id=" + PointerId.format(this.pointerId) + ", uptime=" + this.uptime + ", positionOnScreen=" + Offsets.format(this.positionOnScreen) + ", " + "position=" + Offsets.format(this.position) + ", down=" + this.down + ", pressure=" + this.pressure + ", " + "type=" + PointerType.format(this.type) + ", activeHover=" + this.activeHover + ", historical=" + this.historical + ", scrollDelta=" + Offsets.format(this.scrollDelta) + ", scaleGestureFactor=" + this.scaleGestureFactor + ", panGestureOffset=" + Offsets.format(this.panGestureOffset) + ", originalEventPosition=" + Offsets.format(this.originalEventPosition) + ')';
    }
}
