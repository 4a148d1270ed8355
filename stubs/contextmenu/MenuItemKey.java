// Stands in for a text context menu item's key.
package contextmenu;

public final class MenuItemKey {
    public final int id;

    public MenuItemKey(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MenuItemKey && ((MenuItemKey) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
