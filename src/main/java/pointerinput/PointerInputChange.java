/*
 * One pointer's current and previous time, position and pressed state, plus its type, pressure,
 * scroll, scale and pan values and an optional historical list. Consumption lives in two flags,
 * but once parent is set, consume and isConsumed act on the root of the parent chain instead, so
 * every change linked to the same root shares one consumption state. The primary constructor takes
 * an initial consumed flag; the second takes historical and historyIndex and starts unconsumed.
 */
package pointerinput;

import collections.EmptyList;
import geometry.Offsets;

import java.util.ArrayList;

public final class PointerInputChange {
    /**
     * The chain must be acyclic, since consume and isConsumed recurse through it until they reach
     * a null parent.
     */
    public PointerInputChange parent;
    /**
     * May be null; toString prints an empty list in that case.
     */
    public ArrayList historical;
    public long historyIndex;
    public final long pointerId;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public final long scrollDelta;
    public final float scaleFactor;
    public final long panOffset;
    public boolean downConsumed;
    public boolean upConsumed;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure2, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean downConsumed, int type, long scrollDelta, float scaleFactor, long panOffset) {
        this.pointerId = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure2;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        // Default history index; the second constructor overwrites it.
        this.historyIndex = 0;
        this.downConsumed = downConsumed;
        this.upConsumed = downConsumed;
    }

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure2, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList historical, long scrollDelta, float scaleFactor, long panOffset, long historyIndex) {
        this(id, uptimeMillis, position, pressed, pressure2, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta, scaleFactor, panOffset);
        this.historical = historical;
        this.historyIndex = historyIndex;
    }

    /**
     * For a chain a to b to root, a.consume() sets both flags on root only; a and b keep their own
     * flags.
     */
    public final void consume() {
        PointerInputChange pointerInputChange = this.parent;
        if (pointerInputChange == null) {
            this.downConsumed = true;
            this.upConsumed = true;
            return;
        }
        if (pointerInputChange != null) {
            pointerInputChange.consume();
        }
    }

    public final boolean isConsumed() {
        boolean consumed;
        PointerInputChange $this$consumed$iv = this;
        PointerInputChange pointerInputChange = $this$consumed$iv.parent;
        // A linked change reports the root's state and ignores its own flags.
        if (pointerInputChange != null) {
            return pointerInputChange.isConsumed();
        }
        if ($this$consumed$iv.downConsumed || $this$consumed$iv.upConsumed) {
            consumed = true;
        } else {
            consumed = false;
        }
        return consumed;
    }

    public String toString() {
        // Uses isConsumed, so the printed state is the root's when a parent is set; long-valued
        // fields go through the Offsets, PointerId and PointerType formatters.
        return "PointerInputChange(id=" + PointerId.format(this.pointerId) + ", uptimeMillis=" + this.uptimeMillis + ", " + "position=" + Offsets.format(this.position) + ", pressed=" + this.pressed + ", " + "pressure=" + this.pressure + ", " + "previousUptimeMillis=" + this.previousUptimeMillis + ", " + "previousPosition=" + Offsets.format(this.previousPosition) + ", " + "previousPressed=" + this.previousPressed + ", isConsumed=" + isConsumed() + ", " + "type=" + PointerType.format(this.type) + ", historical=" + (this.historical == null ? EmptyList.INSTANCE : this.historical) + ", scrollDelta=" + Offsets.format(this.scrollDelta) + ", scaleFactor=" + this.scaleFactor + ", panOffset=" + Offsets.format(this.panOffset) + ')';
    }
}
