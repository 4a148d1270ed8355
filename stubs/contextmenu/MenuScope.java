// Stands in for androidx.compose.foundation.contextmenu.ContextMenuScope: what an item's action may do to its open menu.
package contextmenu;

public interface MenuScope {
    void close();
}
