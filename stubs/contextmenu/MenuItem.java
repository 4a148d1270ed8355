// Stands in for androidx.compose.foundation.contextmenu's ContextMenuItem: a labelled entry whose onClick gets the menu scope.
package contextmenu;

public final class MenuItem {
    public final MenuItemKey key;
    public final String label;
    public final int leadingIcon;
    public final kotlin.jvm.functions.Function1<Object, ?> onClick;

    @SuppressWarnings("unchecked")
    public MenuItem(MenuItemKey key, String label, int leadingIcon, kotlin.jvm.functions.Function1<?, ?> onClick) {
        this.key = key;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = (kotlin.jvm.functions.Function1<Object, ?>) onClick;
    }
}
