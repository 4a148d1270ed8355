// Stands in for a material3 item's colours (the colour a separator line is drawn in).
package items;

public final class ItemState {
    public final long color;

    public ItemState(long color) {
        this.color = color;
    }
}
