// Stands in for androidx.compose.foundation.contextmenu's builder: the items of a text context menu, in order.
package menu;

public final class ContextMenuBuilder {
    public final containers.ItemList items = new containers.ItemList();
}
